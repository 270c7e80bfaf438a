/*
 * Holds one shop's boxed id and six text fields, shop name, user name, mobile, logo, WeChat code
 * and description, with getters and setters and no logic.
 */
package com.ixriria.aumall.modules.home_me.store.m;

import java.io.Serializable;

public class StoreInfoModel implements Serializable {

    /**
     * shopId is an Integer and stays null until set; unboxing it unchecked throws a
     * NullPointerException.
     */
    private Integer shopId;
    private String shopName;
    private String userName;
    private String mobile;
    private String logo;
    /**
     * wechatCode is spelled with a lower-case c here, unlike weChatCode in UserInfoListModel, so
     * copying between the two by field name does not line up.
     */
    private String wechatCode;
    private String description;

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
