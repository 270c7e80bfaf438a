/*
 * Plain bean for one area entry: its id, display name and parent id, plus the text fields
 * firstAddress and postCode. Every field has a bare getter and setter, so the ints stay 0 and the
 * strings stay null until they are set.
 */
package com.ixriria.aumall.view.AreaSelectorAustralia.model;

/**
 * One area of the two-level picker.
 */
public class AddressModel {
    private int areaId;
    private String areaName;
    private int parentId;
    private String firstAddress;
    private String postCode;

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

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
