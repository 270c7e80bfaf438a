package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * A country (or area) to pick, with the first letter of its name for the index.
 */
public class CountryModel implements Serializable {

    private String country;
    private String firstLetter;
    private String tag;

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
}
