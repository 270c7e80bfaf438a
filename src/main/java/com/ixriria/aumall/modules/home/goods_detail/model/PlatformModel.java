/*
 * Stores one platform activity as its label, name and id, with getters and setters only.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * A platform activity of the goods or of the cart.
 */
public class PlatformModel implements Serializable {
    private String activityLabel;
    private String activityName;
    /**
     * The boxed id stays null when absent, so check it before using it to fetch or match an
     * activity.
     */
    private Integer platformActivityId;

    public String getActivityLabel() {
        return activityLabel;
    }

    public void setActivityLabel(String activityLabel) {
        this.activityLabel = activityLabel;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Integer getPlatformActivityId() {
        return platformActivityId;
    }

    public void setPlatformActivityId(Integer platformActivityId) {
        this.platformActivityId = platformActivityId;
    }
}
