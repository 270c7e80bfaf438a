/*
 * Describes one selectable country: its numeric id, its names and its phone area code. The
 * no-argument constructor leaves every field null. The three-argument one fills the id, local name
 * and area code but leaves englishName null.
 */
package com.ixriria.aumall.modules.home_me.add_address.m;

import java.io.Serializable;

/**
 * A country that addresses can be written for, with its phone area code.
 */
public class CountryModel implements Serializable {
    /**
     * Boxed, so it stays null until set.
     */
    private Integer country;
    private String countryName;
    private String englishName;
    private String areaCode;

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public CountryModel() {
    }

    /**
     * englishName is not taken here, so it stays null.
     */
    public CountryModel(Integer country, String countryName, String areaCode) {
        this.country = country;
        this.countryName = countryName;
        this.areaCode = areaCode;
    }
}
