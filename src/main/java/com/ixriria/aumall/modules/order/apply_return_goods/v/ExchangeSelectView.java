/*
 * Callbacks for ExchangeSelectPresenter, which passes each reply's unwrapped data rather than the
 * BaseModel wrapper.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.v;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.a_refund_after.m.RefundGoodsModel;

public interface ExchangeSelectView extends BaseView {

    void getAppRefundGoodsListSuccess(RefundGoodsModel model);

    void commitRefundGoodsSuccess(String model);

}
