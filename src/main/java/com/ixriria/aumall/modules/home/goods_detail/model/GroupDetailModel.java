/*
 * Holds the state of one group-buy entry as a serializable set of fields: the product and activity
 * ids, the group's size and progress, four price variants, timing values, chosen attributes, the
 * member list and the button state to render. Every accessor is a plain read or write with no
 * defaults or validation, so unset Integer, Long and BigDecimal fields come back as null and must
 * be null-checked before unboxing or arithmetic. List fields are stored and returned by reference,
 * so changes made through a getter's result are seen by every holder of the model.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class GroupDetailModel implements Serializable {
    //参团产品id
    private Integer productId;
    private String activity;
    //参团id
    private Integer activityId;
    //参团其他人id
    private Integer agpId;
    private String goodsType;
    //活动拼团id
    private Integer aguId;
    private Integer goodsId;
    //多少人成团
    private Integer minPeople;
    //组团图片
    private String img;
    //产品名字
    private String name;
    //选择属性值
    private String selectStr;
    private Integer currentNum;
    // 是否包含邮费（0否1是）
    private Integer isDeliver;
    //订单号
    private String orderNo;
    private Long priceTimes;
    //差价
    private BigDecimal subPrice;

    /**
     * Each member is a flat String-to-String map, so any numeric or nested data about a user has
     * to be carried as text by whoever fills the list; the list itself is null until set.
     */
    private List<Map<String,String>> userList;
    //折扣价格
    private BigDecimal buyGrayPrice;
    //拼团价格
    private BigDecimal buyPrice;
    //VIP折扣价格
    private BigDecimal vipGrayPrice;
    //VIP拼团价格
    private BigDecimal vipPrice;
    //开团时间
    private Long times;
    //拼团属性对象
    private List<GoodsDetailModel.AttributeModel> productAttributeList;
    //组团人数
    private Integer currentPeopleNum;
    //活动状态  01成团   02下单未付款    03可参与  04已参与
    private Integer activeState;
    //按钮类型  0  待参与  1打开或发起拼团  2成团待发货
    private Integer btnType;
    //按钮文字
    private String btnString;

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(Integer currentNum) {
        this.currentNum = currentNum;
    }

    public Integer getIsDeliver() {
        return isDeliver;
    }

    public void setIsDeliver(Integer isDeliver) {
        this.isDeliver = isDeliver;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getPriceTimes() {
        return priceTimes;
    }

    public void setPriceTimes(Long priceTimes) {
        this.priceTimes = priceTimes;
    }

    /**
     * Nothing here derives this difference from the other prices; it is only what the setter
     * stored, or null.
     */
    public BigDecimal getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(BigDecimal subPrice) {
        this.subPrice = subPrice;
    }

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

    /**
     * Returned as a boxed Long that may be null; no conversion happens here, so the value keeps
     * whatever unit the setter was given.
     */
    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    /**
     * Prices are BigDecimal, so compare them with compareTo rather than equals: equals also checks
     * scale and treats 9.9 and 9.90 as different.
     */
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

    /**
     * Stored separately from minPeople and currentNum, so a progress figure such as 2 of 3 has to
     * be built by the caller from values it has checked for null.
     */
    public Integer getCurrentPeopleNum() {
        return currentPeopleNum;
    }

    public void setCurrentPeopleNum(Integer currentPeopleNum) {
        this.currentPeopleNum = currentPeopleNum;
    }

    /**
     * The state codes written with leading zeros in the field comment are held as plain ints, so
     * 01 is stored and compared as 1; an unset state returns null, and comparing that with ==
     * against an int literal throws NullPointerException.
     */
    public Integer getActiveState() {
        return activeState;
    }

    public void setActiveState(Integer activeState) {
        this.activeState = activeState;
    }

    /**
     * Returns null when the button type was never set; unlike AppGoodsFinalModel.getBtnType, this
     * getter applies no default.
     */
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
