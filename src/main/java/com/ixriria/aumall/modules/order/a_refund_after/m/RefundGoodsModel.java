package com.ixriria.aumall.modules.order.a_refund_after.m;

import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import java.io.Serializable;
import java.util.List;

/**
 * The redemption goods of a return that may be exchanged, with how many may be chosen.
 */
public class RefundGoodsModel implements Serializable {

    private Integer num;
    private List<ApplyReturnGoodsModel> appRefundGoodsForPRedempt;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public List<ApplyReturnGoodsModel> getAppRefundGoodsForPRedempt() {
        return appRefundGoodsForPRedempt;
    }

    public void setAppRefundGoodsForPRedempt(List<ApplyReturnGoodsModel> appRefundGoodsForPRedempt) {
        this.appRefundGoodsForPRedempt = appRefundGoodsForPRedempt;
    }
}
