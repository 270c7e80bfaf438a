/*
 * Holds one group's id, name, image, price, bought count, state text, dummy flag and member list
 * as plain fields with getters and setters. It does no computing.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * One group I joined. dummy 1 marks a group filled by the platform; userList holds the members' heads.
 */
public class MineGroupBookingItemModel implements Serializable {
    private Integer id;
    private String name;
    private String img;
    /**
     * buyPrice is a BigDecimal, so compare prices with compareTo, since equals treats 5.0 and 5.00
     * as different.
     */
    private BigDecimal buyPrice;
    private Integer buyNum;
    /**
     * stateStr is ready text; no numeric state is kept beside it.
     */
    private String stateStr;
    private Integer dummy;
    /**
     * Each member is a Map from String to String whose keys are whatever the data supplies. A
     * missing key yields null from get, so readers must check before use.
     */
    private List<Map<String, String>> userList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public Integer getDummy() {
        return dummy;
    }

    public void setDummy(Integer dummy) {
        this.dummy = dummy;
    }

    public List<Map<String, String>> getUserList() {
        return userList;
    }

    public void setUserList(List<Map<String, String>> userList) {
        this.userList = userList;
    }
}
