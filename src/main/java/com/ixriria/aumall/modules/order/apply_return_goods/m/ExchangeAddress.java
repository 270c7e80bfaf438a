/*
 * Holds one address record as a flat Serializable bean: an Integer id plus five text fields. They
 * are read and written only through getters and setters with no checks, so any field may be null.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.m;

import java.io.Serializable;

public class ExchangeAddress implements Serializable {

    /**
     * With no explicit serialVersionUID, Java derives one from the class shape, so adding,
     * removing or retyping these fields makes older serialized copies unreadable.
     */
    private Integer refundAddressId;
    private String addressName;
    private String username;
    private String contactWay;
    private String detailedAddress;
    /**
     * Kept as a String, so whatever text the source supplies is stored unparsed.
     */
    private String createTime;

    public Integer getRefundAddressId() {
        return refundAddressId;
    }

    public void setRefundAddressId(Integer refundAddressId) {
        this.refundAddressId = refundAddressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
