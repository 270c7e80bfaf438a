/*
 * Carries the screen key, set through the inherited setType, and eleven optional arguments for the
 * target screen. The public no-argument constructor leaves every field null for filling by setters
 * or JSON parsing, while the private one copies a Builder. Being Serializable lets it travel in an
 * Intent extra.
 */
package com.ixriria.aumall.utils;

import com.kotlin.navigation.BaseH5Model;

import java.io.Serializable;

/**
 * Where a tap, a push, a shared link or an H5 page leads: type names the screen and the other
 * fields carry its arguments (ActivitySkipUtils.gotoActivity reads them). It comes as JSON or is
 * made with the Builder.
 */
public class GoodsSkipModel extends BaseH5Model implements Serializable {
    /**
     * Any field may be null; ids are boxed Integers so an absent number stays null instead of
     * becoming 0.
     */
    private String value;
    private String content;
    private Integer goodsId;
    private Integer productId;
    private String goodsType;
    private Integer activityId;
    private String orderNo;
    /**
     * orderType and payMoney are kept as plain strings, with no parsing or checks here.
     */
    private String orderType;
    private String payMoney;
    private String repoFirst;
    private String sendTime;

    public GoodsSkipModel() {
    }

    private GoodsSkipModel(Builder builder) {
        // type belongs to BaseH5Model, so it goes through the inherited setter rather than a field
        // of this class.
        setType(builder.type);
        value = builder.value;
        content = builder.content;
        goodsId = builder.goodsId;
        productId = builder.productId;
        goodsType = builder.goodsType;
        activityId = builder.activityId;
        orderNo = builder.orderNo;
        orderType = builder.orderType;
        payMoney = builder.payMoney;
        repoFirst = builder.repoFirst;
        sendTime = builder.sendTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRepoFirst() {
        return repoFirst;
    }

    public void setRepoFirst(String repoFirst) {
        this.repoFirst = repoFirst;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Fluent builder: the constructor fixes type and each setter returns the same Builder for
     * chaining, such as new Builder(t).goodsId(1).productId(2).build(). It has no setters for
     * content, goodsType or activityId, so a built model always has those three null.
     */
    public static class Builder {
        private String type;
        private String value;
        private String content;
        private Integer goodsId;
        private Integer productId;
        private String goodsType;
        private Integer activityId;
        private String orderNo;
        private String orderType;
        private String payMoney;
        private String repoFirst;
        private String sendTime;

        /**
         * type is the one value that must be given; every other field stays null unless set.
         */
        public Builder(String type) {
            this.type = type;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder goodsId(Integer goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder productId(Integer productId) {
            this.productId = productId;
            return this;
        }

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder orderType(String orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder payMoney(String payMoney) {
            this.payMoney = payMoney;
            return this;
        }

        public Builder repoFirst(String repoFirst) {
            this.repoFirst = repoFirst;
            return this;
        }

        public Builder sendTime(String sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        /**
         * Each call makes a new model from the Builder's current values, so one Builder can build
         * several models.
         */
        public GoodsSkipModel build() {
            return new GoodsSkipModel(this);
        }
    }
}
