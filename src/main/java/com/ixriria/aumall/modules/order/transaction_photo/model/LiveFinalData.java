/*
 * Plain data holder for three live-broadcast figures: an average viewing time kept as text, plus
 * counts of new fans and peak online viewers. Each value is read and written through a getter and
 * setter with no checks.
 */
package com.ixriria.aumall.modules.order.transaction_photo.model;

public class LiveFinalData {

    /**
     * averageViewingTime : string
     * incrementFans : 0
     * maxOnlineViewer : 0
     */

    private String averageViewingTime;
    /**
     * These are primitive ints, so an unset count reads as 0 rather than null.
     */
    private int incrementFans;
    private int maxOnlineViewer;

    public String getAverageViewingTime() {
        return averageViewingTime;
    }

    public void setAverageViewingTime(String averageViewingTime) {
        this.averageViewingTime = averageViewingTime;
    }

    public int getIncrementFans() {
        return incrementFans;
    }

    public void setIncrementFans(int incrementFans) {
        this.incrementFans = incrementFans;
    }

    public int getMaxOnlineViewer() {
        return maxOnlineViewer;
    }

    public void setMaxOnlineViewer(int maxOnlineViewer) {
        this.maxOnlineViewer = maxOnlineViewer;
    }
}
