/*
 * Serializable holder that pairs a summary title and a promotion id with a list of
 * RedemptChildGoodsModel entries; its getters return fields unchanged, so unset values, including
 * the boxed promotionId, come back null.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;
import java.util.List;

public class RedemptTilteVO implements Serializable {

    private String sumTitle;
    private Integer promotionId;
    private List<RedemptChildGoodsModel> list;

    public String getSumTitle() {
        return sumTitle;
    }

    public void setSumTitle(String sumTitle) {
        this.sumTitle = sumTitle;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public List<RedemptChildGoodsModel> getList() {
        return list;
    }

    public void setList(List<RedemptChildGoodsModel> list) {
        this.list = list;
    }
}
