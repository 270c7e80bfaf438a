/*
 * Holds a boxed liveId, text fields for code, logo, shop name, description and WeChat code, and
 * four Integer fields: showUpdateShopMessage, showShopLive, showServiceProvider and
 * showCreateShop. Values are read and written unchanged.
 */
package com.ixriria.aumall.modules.home_me.store.m;

import java.io.Serializable;

public class StoreIntroModel implements Serializable {

    /**
     * liveId is boxed and stays null when never set, so check it before unboxing.
     */
    private Integer liveId;
    private String code;
    private String logo;
    private String shopName;
    private String description;
    private String wechatCode;
    /**
     * The four show fields are Integer, not boolean, so compare them against a number without bare
     * unboxing. For example, Integer.valueOf(1).equals(getShowShopLive()) gives false rather than
     * throwing when the value is null.
     */
    private Integer showUpdateShopMessage;
    private Integer showShopLive;
    private Integer showServiceProvider;
    private Integer showCreateShop;

    public Integer getLiveId() {
        return liveId;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public Integer getShowUpdateShopMessage() {
        return showUpdateShopMessage;
    }

    public void setShowUpdateShopMessage(Integer showUpdateShopMessage) {
        this.showUpdateShopMessage = showUpdateShopMessage;
    }

    public Integer getShowShopLive() {
        return showShopLive;
    }

    public void setShowShopLive(Integer showShopLive) {
        this.showShopLive = showShopLive;
    }

    public Integer getShowServiceProvider() {
        return showServiceProvider;
    }

    public void setShowServiceProvider(Integer showServiceProvider) {
        this.showServiceProvider = showServiceProvider;
    }

    public Integer getShowCreateShop() {
        return showCreateShop;
    }

    public void setShowCreateShop(Integer showCreateShop) {
        this.showCreateShop = showCreateShop;
    }

}
