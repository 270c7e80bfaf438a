/*
 * Describes one promotional gift entry, holding product fields (IDs, image, name, attribute) and
 * coupon fields (title, amount, expiry, rule, status) side by side, plus the gift title, counts
 * and a promotion give ID. The only constructor takes presentTitle, so code that creates one must
 * supply a title, and every other field starts null.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

public class PresentForPromotionListModel implements Serializable {
    private Integer goodsId;//产品goodsId
    private String goodsType;//产品类型
    private Integer productId;
    private String img;//产品主图
    private String name;//产品名称
    private String presentTitle;//赠品条例描述
    /**
     * num and presentNum are separate counts; nothing here links them, and both read null until
     * set.
     */
    private Integer num;
    private Integer ticketId;
    private String title;//优惠券名称
    private Integer ticketRule;
    private Integer ticketStatus;
    private String usedCon;
    private String expireTime;//优惠券时间
    private String couponMoney;//优惠券金额
    private String url;//跳转地址
    /**
     * Integer key with no default, so it reads null until set.
     */
    private Integer promotionGiveId;

    private String attributeName;//产品属性名称
    private Integer presentNum;   //赠送数量
    /**
     * Integer flag, null when not set, so compare it only after a null check.
     */
    private Integer isPlatform;

    public Integer getPromotionGiveId() {
        return promotionGiveId;
    }

    public void setPromotionGiveId(Integer promotionGiveId) {
        this.promotionGiveId = promotionGiveId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsedCon() {
        return usedCon;
    }

    public void setUsedCon(String usedCon) {
        this.usedCon = usedCon;
    }

    public Integer getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(Integer isPlatform) {
        this.isPlatform = isPlatform;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getTicketRule() {
        return ticketRule;
    }

    public void setTicketRule(Integer ticketRule) {
        this.ticketRule = ticketRule;
    }

    /**
     * Unlike CouponCenterModel, this returns the raw Integer, so a missing status reads null
     * rather than -1.
     */
    public Integer getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Integer ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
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

    public Integer getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(Integer presentNum) {
        this.presentNum = presentNum;
    }

    /**
     * With this constructor declared and no no-argument one, Java supplies no default constructor,
     * so every instance made in code is given a title.
     */
    public PresentForPromotionListModel(String presentTitle) {
        this.presentTitle = presentTitle;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPresentTitle() {
        return presentTitle;
    }

    public void setPresentTitle(String presentTitle) {
        this.presentTitle = presentTitle;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
