/*
 * Holds share and shop reward figures for a goods item: an isShopTop flag and five BigDecimal
 * amounts (rewardMoney, shopSpread, shopProfit, sprintAward and shopMaxMoney). Every amount getter
 * returns its field as stored, so each is null until set.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsShareReward implements Serializable {

    /**
     * This is a primitive boolean, so it is false until set. Its accessors are named isIsShopTop
     * and setIsShopTop, which bean-style tools read as a property called isShopTop.
     */
    private boolean isShopTop;
    /**
     * 奖励金额
     */
    private BigDecimal rewardMoney;
    private BigDecimal shopSpread;
    /**
     * 店铺利润
     */
    private BigDecimal shopProfit;
    private BigDecimal sprintAward;
    /**
     * 店铺盈利
     */
    private BigDecimal shopMaxMoney;

    public boolean isIsShopTop() {
        return isShopTop;
    }

    public void setIsShopTop(boolean isShopTop) {
        this.isShopTop = isShopTop;
    }

    public BigDecimal getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(BigDecimal rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public BigDecimal getShopSpread() {
        return shopSpread;
    }

    public void setShopSpread(BigDecimal shopSpread) {
        this.shopSpread = shopSpread;
    }

    public BigDecimal getShopProfit() {
        return shopProfit;
    }

    public void setShopProfit(BigDecimal shopProfit) {
        this.shopProfit = shopProfit;
    }

    public BigDecimal getSprintAward() {
        return sprintAward;
    }

    public void setSprintAward(BigDecimal sprintAward) {
        this.sprintAward = sprintAward;
    }

    public BigDecimal getShopMaxMoney() {
        return shopMaxMoney;
    }

    public void setShopMaxMoney(BigDecimal shopMaxMoney) {
        this.shopMaxMoney = shopMaxMoney;
    }
}
