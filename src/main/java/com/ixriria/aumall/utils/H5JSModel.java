/*
 * Holds the fields an H5 page's JSON may set: the inherited type, value, goods and product ids,
 * repoFirst, order number, order type and amount, and an image. It has only the implicit
 * no-argument constructor and plain accessors, so each field stays null unless the JSON or a
 * setter supplies it.
 */
package com.ixriria.aumall.utils;

import com.kotlin.navigation.BaseH5Model;

/**
 * What an H5 page sends to the app through the JS bridge: where to go (as GoodsSkipModel) and,
 * for sharing, the picture.
 */
public class H5JSModel extends BaseH5Model {
    private String value;
    /**
     * Boxed Integers, so an id missing from the JSON stays null rather than 0.
     */
    private Integer goodsId;
    private Integer productId;
    private String repoFirst;
    private String orderType;
    private String payMoney;
    private String orderNo;
    /**
     * img has no counterpart in GoodsSkipModel.
     */
    private String img;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public String getRepoFirst() {
        return repoFirst;
    }

    public void setRepoFirst(String repoFirst) {
        this.repoFirst = repoFirst;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
