/*
 * Holds a push link and the time it stops working, both as raw strings with no parsing;
 * LivingRoomModel embeds one as livePushUrlVO.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

public class LivePushModel implements Serializable {

    private String expiryTime;//链接失效时间
    private String rtmpUrl;//推流链接

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
