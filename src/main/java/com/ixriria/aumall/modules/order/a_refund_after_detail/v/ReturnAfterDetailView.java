package com.ixriria.aumall.modules.order.a_refund_after_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;

/**
 * 售后详情页面接口
 */

public interface ReturnAfterDetailView extends BaseView {
    /**
     * 售后详情数据
     */
    void getReturnAfterDetailData(BaseModel<ReturnAfterDetailModel> model);

    /**
     * 换货-换货收货
     */
    void getExchangeReceiveSuccess(BaseModel<String > model);

    /**
     * 撤销退货订单
     */
    void cancelReturnOrderBack(BaseModel<String> model);

    /**
     * 删除售后记录
     */
    void deleteRefundSuccess(BaseModel<String> model);
}
