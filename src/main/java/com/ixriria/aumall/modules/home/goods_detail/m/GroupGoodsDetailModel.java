/*
 * Holds one element of GoodsDetailModel's groupUserInGoodsList as a mutable, serializable bean
 * with plain getters and setters and no checks. All fields are wrapper or String types, so each
 * reads as null until it is set.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import java.io.Serializable;

public class GroupGoodsDetailModel implements Serializable {
    private Integer aguId;
    private String headIco;
    private String username;
    private Integer minPeople;
    private Integer activeState;
    /**
     * peopleNum and peopleNumStr are set separately, so the string is not built from the number
     * here and can disagree with it.
     */
    private Integer peopleNum;
    private String peopleNumStr;
    private Long times;

    public Integer getAguId() {
        return aguId;
    }

    public void setAguId(Integer aguId) {
        this.aguId = aguId;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getMinPeople() {
        return minPeople;
    }

    public void setMinPeople(Integer minPeople) {
        this.minPeople = minPeople;
    }

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public Integer getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(Integer peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPeopleNumStr() {
        return peopleNumStr;
    }

    public void setPeopleNumStr(String peopleNumStr) {
        this.peopleNumStr = peopleNumStr;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }
}
