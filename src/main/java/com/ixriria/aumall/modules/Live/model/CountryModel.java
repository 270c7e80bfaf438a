/*
 * Stores one pick-list entry's country name, first letter, tag, area id, area name and city
 * exactly as set, with no logic or checks.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * A country (or area) to pick, with the first letter of its name for the index.
 */
public class CountryModel implements Serializable {

    private String country;
    /**
     * firstLetter is its own field and is not worked out from country here, so the two can
     * disagree if only one of them is set.
     */
    private String firstLetter;
    private String tag;
    /**
     * areaId is an int and reads 0 when it was never set, which cannot be told apart from a real
     * id of 0.
     */
    private int areaId;
    private String areaName;
    private String city;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
