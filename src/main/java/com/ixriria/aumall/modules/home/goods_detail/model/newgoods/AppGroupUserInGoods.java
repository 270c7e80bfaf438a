/*
 * Describes one group-buy entry attached to a goods item. It holds the aguId record id, the group
 * type, a user's id, name and avatar, the required and current member counts, a text form of their
 * difference, a time value and an active state. Every getter returns its field unchanged, so any
 * of them may be null until set.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;

/**
 * 描述：首页团类型内部商品集合
 */
public class AppGroupUserInGoods implements Serializable {

    private Integer activeState;
    /**
     * 拼团人表id
     */
    private Integer aguId;
    /**
     * 1 好友拼团  2 店铺拼团
     */
    private Integer groupType;
    /**
     * 头像
     */
    private String headIco;
    /**
     * 开团人数
     */
    private Integer minPeople;
    /**
     * 已经参团的
     */
    private Integer peopleNum;
    /**
     * 和开团人数规定的差值
     */
    private String peopleNumStr;
    /**
     * 拼团时间
     */
    private Long times;
    private Integer userId;
    /**
     * 用户名称
     */
    private String username;

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public Integer getAguId() {
        return aguId;
    }

    public void setAguId(Integer aguId) {
        this.aguId = aguId;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public Integer getMinPeople() {
        return minPeople;
    }

    public void setMinPeople(Integer minPeople) {
        this.minPeople = minPeople;
    }

    /**
     * peopleNumStr is stored separately rather than computed from minPeople and peopleNum. If the
     * three are set independently, they can disagree, for example minPeople 5 and peopleNum 3 with
     * any text at all.
     */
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

    /**
     * Returns the boxed Long, so unboxing an unset value throws.
     */
    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
