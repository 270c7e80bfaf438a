/*
 * Serializable model that holds promotion and platform details, a list of goods, gifts, and the
 * RedemptModel and RedemptTilteVO objects. Most getters return fields as stored. Three of them
 * substitute a default for null: getTypeStr returns an empty string, getIsInvalidation returns 0
 * and getType returns -1. getPromotionId unboxes to int, so it throws when promotionId was never
 * set.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;
import java.util.List;

public class ShopCartWithCertainActivityModel implements Serializable {

    private Integer promotionId;
    private String activityLabel;
    private String name;
    private String title;
    private Integer type;
    private String typeStr;
    private Integer platformActivityId;
    private String platformTitle;
    private Integer platformRule;
    private String platformName;


    /**
     * Read through getIsInvalidation, which reports 0 when this field is unset.
     */
    private Integer isInvalidation;

    private RedemptModel redempt;
    private RedemptTilteVO redemptTilteVO;

    private List<ShopCartGoodsListModel> goodsCarExtraVOList;
    private List<GiftModel> gifts;

    public RedemptTilteVO getRedemptTilteVO() {
        return redemptTilteVO;
    }

    public void setRedemptTilteVO(RedemptTilteVO redemptTilteVO) {
        this.redemptTilteVO = redemptTilteVO;
    }

    /**
     * Null becomes an empty string, so callers can display or compare it without a null check.
     */
    public String getTypeStr() {
        return typeStr == null ? "" : typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public RedemptModel getRedempt() {
        return redempt;
    }

    public void setRedempt(RedemptModel redempt) {
        this.redempt = redempt;
    }


    public List<GiftModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftModel> gifts) {
        this.gifts = gifts;
    }

    /**
     * Returns 0 for null, so an unset flag reads the same as an explicit 0.
     */
    public Integer getIsInvalidation() {
        return isInvalidation == null ? 0 : isInvalidation;
    }

    public void setIsInvalidation(Integer isInvalidation) {
        this.isInvalidation = isInvalidation;
    }

    public List<ShopCartGoodsListModel> getGoodsCarExtraVOList() {
        return goodsCarExtraVOList;
    }

    public void setGoodsCarExtraVOList(List<ShopCartGoodsListModel> goodsCarExtraVOList) {
        this.goodsCarExtraVOList = goodsCarExtraVOList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Auto-unboxing the Integer field throws NullPointerException when promotionId is null, for
     * example when the source data left it out; unlike getType, this getter has no default.
     */
    public int getPromotionId() {
        return promotionId;
    }

    /**
     * Takes a primitive int, so this setter can never put the field back to null.
     */
    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Null maps to -1, which callers can test to detect a missing type; a stored -1 looks exactly
     * the same.
     */
    public Integer getType() {
        return type == null ? -1 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPlatformTitle() {
        return platformTitle;
    }

    public void setPlatformTitle(String platformTitle) {
        this.platformTitle = platformTitle;
    }

    /**
     * Returned boxed and unchecked, so it may be null and must not be unboxed blindly.
     */
    public Integer getPlatformRule() {
        return platformRule;
    }

    public void setPlatformRule(Integer platformRule) {
        this.platformRule = platformRule;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Integer getPlatformActivityId() {
        return platformActivityId;
    }

    public void setPlatformActivityId(Integer platformActivityId) {
        this.platformActivityId = platformActivityId;
    }

    public String getActivityLabel() {
        return activityLabel;
    }

    public void setActivityLabel(String activityLabel) {
        this.activityLabel = activityLabel;
    }
}
