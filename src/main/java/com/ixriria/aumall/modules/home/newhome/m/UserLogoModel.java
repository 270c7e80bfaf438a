/*
 * Serializable holder of four store header strings, each with a plain getter and setter. Any of
 * them reads as null until it is set.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;

/**
 * Store header of the home page (homeUserData): logo, name and description of the store.
 */
public class UserLogoModel implements Serializable {
    /**
     * Kept as a String that is passed to image loading. Nothing here checks its form.
     */
    private String userLogo;
    private String shopName;
    private String description;
    private String shopRemind;

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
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

    public String getShopRemind() {
        return shopRemind;
    }

    public void setShopRemind(String shopRemind) {
        this.shopRemind = shopRemind;
    }
}
