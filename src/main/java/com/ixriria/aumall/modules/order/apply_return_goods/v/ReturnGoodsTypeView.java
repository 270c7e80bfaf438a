/*
 * Single callback that ReturnGoodsTypePresenter invokes from onSuccess with the full
 * return-details reply.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;

public interface ReturnGoodsTypeView extends BaseView {
    void getReturnGoodsMsgSuccess(BaseModel<ApplyForReturnGoodsModel> model);

}
