/*
 * Holds one time zone entry; TimeZoneAdapter shows zoneModeName as the description and gmt as the
 * title.
 */
package com.ixriria.aumall.modules.home_me.setting.model;

import java.io.Serializable;

public class TimeZoneModel implements Serializable {
    //时区名称
    private String zoneModeName;
    //时区
    private String gmt;

    public String getZoneModeName() {
        return zoneModeName;
    }

    public void setZoneModeName(String zoneModeName) {
        this.zoneModeName = zoneModeName;
    }

    public String getGmt() {
        return gmt;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }
}
