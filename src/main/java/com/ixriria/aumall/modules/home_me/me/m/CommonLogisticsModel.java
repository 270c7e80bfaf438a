/*
 * Holds a trace's station and time strings plus an img string as plain Serializable data with
 * getters and setters.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;

public class CommonLogisticsModel implements Serializable {

    private String acceptStation;
    /**
     * These fields repeat LogisticsModel's two fields, but the class does not extend it, so
     * neither type can be used where the other is expected.
     */
    private String acceptTime;
    private String img;

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
