/*
 * Holds a country name and its area code as plain strings with no checks; either one stays null
 * until it is set.
 */
package com.ixriria.aumall.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixriria.aumall.choice_zone.adapter.ChoiceZoneAdapter;

import java.io.Serializable;

/**
 * One phone area entry (country and its area code), a content row of ChoiceZoneAdapter.
 */
public class MobileModel implements Serializable, MultiItemEntity {

    private String country;
    private String areaCode;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int getItemType() {
        // Every instance returns the same CONTENT_TYPE, so the row type never depends on the field
        // values, while MobileTitleModel returns TITLE_TYPE instead.
        return ChoiceZoneAdapter.CONTENT_TYPE;
    }
}
