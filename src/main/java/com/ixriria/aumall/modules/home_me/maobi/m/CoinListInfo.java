/*
 * Carries one coin record's description, time text and amount as Serializable data.
 */
package com.ixriria.aumall.modules.home_me.maobi.m;

import java.io.Serializable;

/**
 * One cat-coin record.
 */
public class CoinListInfo implements Serializable {
    private String coinDesc;
    private String createTime;
    /**
     * coinAmount is boxed and may be null, so guard it before unboxing. createTime stays unparsed
     * text.
     */
    private Integer coinAmount;

    public String getCoinDesc() {
        return coinDesc;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }
}
