/*
 * Serializable holder for the coin summary: accumulated coins, current balance, coins about to
 * expire and coins added today, per the field comments. It has only getters and setters and no
 * logic. Being Serializable, it can be put into a Bundle or Intent.
 */
package com.ixriria.aumall.modules.home_me.maobi.m;

import java.io.Serializable;

public class CoinBasic implements Serializable {
    /**
     * All four counts are boxed Integers left null until set, so code that unboxes them must
     * handle null.
     */
    private Integer coinAccumulation;//累积获得猫币
    private Integer coinAmount;//现有猫币
    private Integer coinWillExpire;//即将到期猫币
    private Integer todayAddCoin;//今日新增猫币

    public Integer getCoinAccumulation() {
        return coinAccumulation;
    }

    public void setCoinAccumulation(Integer coinAccumulation) {
        this.coinAccumulation = coinAccumulation;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }

    public Integer getCoinWillExpire() {
        return coinWillExpire;
    }

    public void setCoinWillExpire(Integer coinWillExpire) {
        this.coinWillExpire = coinWillExpire;
    }

    public Integer getTodayAddCoin() {
        return todayAddCoin;
    }

    public void setTodayAddCoin(Integer todayAddCoin) {
        this.todayAddCoin = todayAddCoin;
    }
}
