package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * Pull address of a live room (pullRoom reply, livePullUrlVO).
 */
public class LivePullUrlVOModel implements Serializable {

    private String rtmpUrl;

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
