/*
 * Holds two lists, ImageUnifyModel entries and GroupTypeListModel entries, with getters that
 * return the stored lists themselves. Both are null until set, so callers must check for null
 * before iterating, and an empty list is also possible.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.model;

import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import java.io.Serializable;
import java.util.List;

/**
 * The group-buying page head: banner ads and the group kinds.
 */
public class TimeBookingModel implements Serializable {
    private List<ImageUnifyModel> adsList;
    private List<GroupTypeListModel> groupTypeList;

    public List<ImageUnifyModel> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<ImageUnifyModel> adsList) {
        this.adsList = adsList;
    }

    public List<GroupTypeListModel> getGroupTypeList() {
        return groupTypeList;
    }

    public void setGroupTypeList(List<GroupTypeListModel> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }
}
