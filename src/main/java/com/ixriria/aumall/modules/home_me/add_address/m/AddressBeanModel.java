/*
 * Holds one node of a region tree read from address data. A province's cities and a city's areas
 * are nested directly inside their parent as lists of the same type, so the whole branch is
 * reached from its top node. Both list fields are null until set, so callers walking the tree must
 * check for null at leaves.
 */
package com.ixriria.aumall.modules.home_me.add_address.m;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the area tree: provinces hold cityList, cities hold areaList.
 */
public class AddressBeanModel implements Serializable {
    /**
     * Primitive ids and parentId read as 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int areaId;
    private String areaName;
    private int parentId;
    private String firstLetter;
    private String firstAddress;
    private String postcode;
    /**
     * Set on provinces; left null when nothing sets it.
     */
    private List<AddressBeanModel> cityList;
    /**
     * Set on cities; left null when nothing sets it.
     */
    private List<AddressBeanModel> areaList;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public List<AddressBeanModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<AddressBeanModel> cityList) {
        this.cityList = cityList;
    }

    public List<AddressBeanModel> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AddressBeanModel> areaList) {
        this.areaList = areaList;
    }
}
