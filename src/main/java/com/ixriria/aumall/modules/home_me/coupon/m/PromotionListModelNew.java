/*
 * Holds one promotion's display data: two title strings, a numeric id, a discount-type string and
 * a list of PromotionInnner entries, all exposed through plain getters and setters with no
 * defaults or checks. Every field stays null or 0 until a setter or deserializer fills it.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;
import java.util.List;

public class PromotionListModelNew implements Serializable {

    private String promotionTitle;
    private String sumTitle;
    private int promotionId;
    private String discountsTypeValue;
    private List<PromotionInnner> carGiftVO;

    /**
     * Returns the stored list itself, so changes made through the result change this model; it is
     * null until set.
     */
    public List<PromotionInnner> getCarGiftVO() {
        return carGiftVO;
    }

    public void setCarGiftVO(List<PromotionInnner> carGiftVO) {
        this.carGiftVO = carGiftVO;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getSumTitle() {
        return sumTitle;
    }

    public void setSumTitle(String sumTitle) {
        this.sumTitle = sumTitle;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getDiscountsTypeValue() {
        return discountsTypeValue;
    }

    public void setDiscountsTypeValue(String discountsTypeValue) {
        this.discountsTypeValue = discountsTypeValue;
    }
}
