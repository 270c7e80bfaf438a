package com.ixriria.aumall.choice_zone.m;

import com.ixriria.aumall.model.MobileModel;

/**
 * A fixed area-code choice of the legacy login's picker (name and code), shown by
 * ChoiceZoneAdapter as a content row.
 */
public class ChoiceModel extends MobileModel {

    public ChoiceModel(String countryName, String countryValue) {
        setCountry(countryName);
        setAreaCode(countryValue);
    }

    public String getCountryName() {
        return getCountry();
    }

    public String getCountryValue() {
        return getAreaCode();
    }
}
