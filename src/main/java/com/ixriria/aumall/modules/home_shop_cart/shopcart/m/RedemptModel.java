/*
 * Serializable holder for a status code, a list of RedemptChildGoodsModel entries and a promotion
 * text; its getters return the stored values unchanged, so any of them may be null.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.m;

import java.io.Serializable;
import java.util.List;

public class RedemptModel implements Serializable {

    private Integer status;
    private List<RedemptChildGoodsModel> list;
    private String promotionStr;

    public String getPromotionStr() {
        return promotionStr;
    }

    public void setPromotionStr(String promotionStr) {
        this.promotionStr = promotionStr;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<RedemptChildGoodsModel> getList() {
        return list;
    }

    public void setList(List<RedemptChildGoodsModel> list) {
        this.list = list;
    }
}
