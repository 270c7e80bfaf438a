/*
 * Holds one group entry shown with a goods detail as a mutable, serializable bean. It carries
 * prices, people counts and state, a button type with its label, members as a list of string maps,
 * and attribute groups. Every method is a plain getter or setter, and getters return the stored
 * references, not copies.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 拼团列表数据
 */
public class GroupDetailModel implements Serializable {
    /**
     * Every field is a wrapper or object type, so each starts as null and its getter returns null
     * until the setter runs. Unboxing one, as in int n = getMinPeople(), then throws
     * NullPointerException.
     */
    private BigDecimal buyPrice;
    private BigDecimal buyGrayPrice;
    private Integer aguId;
    private Integer goodsId;
    private Integer minPeople;
    private String img;
    private String name;
    /**
     * currentPeopleNum and minPeople are stored separately; nothing here compares them or works
     * out how many more are needed.
     */
    private Integer currentPeopleNum;
    private Integer activeState;
    /**
     * btnType and btnString are set independently, so the label is not derived from the type in
     * this class.
     */
    private Integer btnType;        //按钮类型
    private String btnString;       //按钮文字

    private String activity;
    private BigDecimal vipPrice;
    private BigDecimal vipGrayPrice;
    /**
     * Each user is a Map from String to String, and this class does not fix its keys. Serializing
     * needs both the list and the map implementations to be Serializable.
     */
    private List<Map<String, String>> userList;
    private Integer productId;
    private String selectStr;
    /**
     * Shares GoodsDetailModel.AttributeModel, so its values follow ValueStatusModel's equality.
     */
    private List<GoodsDetailModel.AttributeModel> productAttributeList;

    /**
     * GroupGoodsDetailModel has a field with the same name and type; the two are set separately,
     * and no unit is fixed here.
     */
    private Long times;

    public BigDecimal getBuyGrayPrice() {
        return buyGrayPrice;
    }

    public void setBuyGrayPrice(BigDecimal buyGrayPrice) {
        this.buyGrayPrice = buyGrayPrice;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public BigDecimal getVipGrayPrice() {
        return vipGrayPrice;
    }

    public void setVipGrayPrice(BigDecimal vipGrayPrice) {
        this.vipGrayPrice = vipGrayPrice;
    }

    public List<Map<String, String>> getUserList() {
        return userList;
    }

    public void setUserList(List<Map<String, String>> userList) {
        this.userList = userList;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public List<GoodsDetailModel.AttributeModel> getProductAttributeList() {
        return productAttributeList;
    }

    public void setProductAttributeList(List<GoodsDetailModel.AttributeModel> productAttributeList) {
        this.productAttributeList = productAttributeList;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(BigDecimal buyPrice) {
        this.buyPrice = buyPrice;
    }

    public Integer getAguId() {
        return aguId;
    }

    public void setAguId(Integer aguId) {
        this.aguId = aguId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getMinPeople() {
        return minPeople;
    }

    public void setMinPeople(Integer minPeople) {
        this.minPeople = minPeople;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCurrentPeopleNum() {
        return currentPeopleNum;
    }

    public void setCurrentPeopleNum(Integer currentPeopleNum) {
        this.currentPeopleNum = currentPeopleNum;
    }

    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    public Integer getBtnType() {
        return btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public String getBtnString() {
        return btnString;
    }

    public void setBtnString(String btnString) {
        this.btnString = btnString;
    }
}
