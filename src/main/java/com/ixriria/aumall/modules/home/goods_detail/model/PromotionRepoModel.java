package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * A promotion that can be chosen for a goods in the repo/promotion dialog; isSelect 1 is the current one.
 */
public class PromotionRepoModel implements Serializable {
    private Integer promotionId;
    private String promotionName;
    private Integer isSelect;

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }
}
