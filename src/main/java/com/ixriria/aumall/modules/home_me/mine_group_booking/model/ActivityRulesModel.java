package com.ixriria.aumall.modules.home_me.mine_group_booking.model;

import java.io.Serializable;

/**
 * The rules text of an activity, shown in the rules dialog.
 */
public class ActivityRulesModel implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
