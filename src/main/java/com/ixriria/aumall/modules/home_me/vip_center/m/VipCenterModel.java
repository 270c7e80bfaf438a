/*
 * Pairs a display name with an int resource value for a VIP-centre entry. resId defaults to 0
 * until it is set.
 */
package com.ixriria.aumall.modules.home_me.vip_center.m;

import java.io.Serializable;

public class VipCenterModel implements Serializable {

    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

}
