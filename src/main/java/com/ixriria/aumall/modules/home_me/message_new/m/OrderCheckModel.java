/*
 * Gathers the values for one order: number, image, goods name and count, amount, receiver name,
 * mobile and address, send time, an int status and a tips string. Fields are set and read as they
 * are; nothing here validates or combines them.
 */
package com.ixriria.aumall.modules.home_me.message_new.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderCheckModel implements Serializable {

    private String orderNo;
    private String image;
    private String goodsName;
    /**
     * goodsNum is boxed and null until set, so unboxing it without a check throws a
     * NullPointerException.
     */
    private Integer goodsNum;
    /**
     * orderAmount is a BigDecimal, so sums and comparisons should use its add and compareTo. Its
     * equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal orderAmount;
    private String acceptName;
    private String mobile;
    private String address;
    /**
     * sendTime is text as set and is not parsed here.
     */
    private String sendTime;
    /**
     * status is a primitive int and reads 0 when never set.
     */
    private int status;
    private String tips;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
