/*
 * Serializable holder for one gift entry, covering both goods and coupon gifts as told by
 * promotionGiftType. The getters for sortNums, status, stockNum and promotionGiftType return 0
 * instead of null when the field is unset, so callers can unbox or compare them without a null
 * check. The other Integer getters return the stored value, which may be null. isChoose and the
 * fields after it are marked as local values.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class GiftGoodsModel implements Serializable {

    //商品的id 赠品id
    private Integer goodsId;
    private Integer productId;
    //活动id
    private Integer promotionGiveId;
    //票id
    private Integer ticketGiveId;
    //库存
    private Integer stockNum;
    private String goodsType;
    private Integer status;
    private Integer sortNums;

    //本地变量
    private boolean isChoose;
    private String goodsName;
    private Integer goodsNums;
    /**
     * Kept apart from goodsNums; nothing in this class ties the two counts together.
     */
    private Integer nums;
    private String img;
    //赠送商品类型 1 赠品（商品），2赠品（券）
    private Integer promotionGiftType;
    //规格
    private String selectAttr;


    public Integer getNums() {
        return nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    /**
     * A missing sort value reads as 0, so unset entries order as if they had 0.
     */
    public Integer getSortNums() {
        return this.sortNums==null?0:this.sortNums;
    }

    public void setSortNums(Integer sortNums) {
        this.sortNums = sortNums;
    }

    /**
     * An unset status reads as 0, which callers cannot tell apart from an explicit 0.
     */
    public Integer getStatus() {
        return this.status==null?0:this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getPromotionGiveId() {
        return promotionGiveId;
    }

    public void setPromotionGiveId(Integer promotionGiveId) {
        this.promotionGiveId = promotionGiveId;
    }

    public Integer getTicketGiveId() {
        return ticketGiveId;
    }

    public void setTicketGiveId(Integer ticketGiveId) {
        this.ticketGiveId = ticketGiveId;
    }

    /**
     * Missing stock reads as 0, so a gift sent without stockNum fails a getStockNum() > 0 check.
     */
    public Integer getStockNum() {
        return this.stockNum==null?0:this.stockNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * A primitive boolean, so it starts as false and is never null.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(Integer goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * An unset type reads as 0, which matches neither 1 (goods) nor 2 (coupon) from the field
     * comment.
     */
    public Integer getPromotionGiftType() {
        return this.promotionGiftType==null?0:this.promotionGiftType;
    }

    public void setPromotionGiftType(Integer promotionGiftType) {
        this.promotionGiftType = promotionGiftType;
    }

    public String getSelectAttr() {
        return selectAttr;
    }

    public void setSelectAttr(String selectAttr) {
        this.selectAttr = selectAttr;
    }
}
