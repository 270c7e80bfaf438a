/*
 * Carries one trace row, a station text and a time text, as Serializable data.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.m;

import java.io.Serializable;

/**
 * One trace line of a shipment.
 */
public class LogisticsModel implements Serializable {
    private String acceptStation;
    /**
     * acceptTime stays a string. Ordering traces by it uses string order, which matches time order
     * only when every value has the same fixed-width format.
     */
    private String acceptTime;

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
}
