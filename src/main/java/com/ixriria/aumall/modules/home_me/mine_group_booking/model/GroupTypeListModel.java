/*
 * Pairs a boxed group type code with its name. groupType stays null until set, so check it before
 * unboxing into an int.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.model;

import java.io.Serializable;

/**
 * One group-buying kind, shown as a tab.
 */
public class GroupTypeListModel implements Serializable {
    private Integer groupType;
    private String name;

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
