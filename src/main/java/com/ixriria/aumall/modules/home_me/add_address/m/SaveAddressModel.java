/*
 * Carries the fields of an address being saved. The id, country and region ids are boxed Integers,
 * so each stays null until a caller sets it. Names and free text are kept as strings next to the
 * ids, so both forms of the region can be sent. isDefault is a primitive and always has a value,
 * false unless set.
 */
package com.ixriria.aumall.modules.home_me.add_address.m;

import java.io.Serializable;

/**
 * The address form as sent to the server; null values are left out.
 */
public class SaveAddressModel implements Serializable {
    /**
     * Null until set, which lets one model stand for an address that has no id yet.
     */
    private Integer id;
    private String acceptName;
    private String mobile;
    private Integer countryId;
    /**
     * Region ids are kept separately from provinceName and cityName; nothing here keeps the two
     * forms in step.
     */
    private Integer province;
    private Integer city;
    private Integer area;
    private String provinceName;
    private String cityName;
    private String address;
    private String postcode;
    private String email;
    /**
     * A plain string passed through unchanged.
     */
    private String orderNo;
    /**
     * Being primitive, it cannot be null, so it is always part of the data.
     */
    private boolean isDefault;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Named getIsDefault rather than isDefault, so bean tools that read accessor names see the
     * property as isDefault.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
