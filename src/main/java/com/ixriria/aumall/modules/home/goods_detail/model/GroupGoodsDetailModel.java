/*
 * Describes one open group-buy as shown to another user: its group id, the starter's avatar and
 * name, the member target and current count, a display string for the count, a state code and a
 * time value; all accessors are plain and return null for unset fields.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

public class GroupGoodsDetailModel implements Serializable {
    //活动拼团id
    private Integer aguId;
    private String headIco;
    private String username;
    private Integer minPeople;
    //活动状态  01成团   02下单未付款   04已参与
    private Integer activeState;
    //当前拼团人数
    private Integer peopleNum;
    //当前拼团人数文字
    private String peopleNumStr;
    //参团时间 剩余或者超时时间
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

    /**
     * The field comment lists codes 01, 02 and 04; as an Integer they are held as 1, 2 and 4, and
     * a null state must be checked before unboxing.
     */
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
