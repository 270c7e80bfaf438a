/*
 * Declares the callbacks that ApplyReturnGoodsPresenter invokes, one per request, each from
 * onSuccess and each receiving the full BaseModel wrapper. Three carry ApplyForReturnGoodsModel,
 * two carry a Map from the submit requests, and one carries a list of reason strings.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;

import java.util.List;
import java.util.Map;

public interface ApplyReturnGoodsView extends BaseView {

    void getApplyReturnGoodsListSuccess(BaseModel<ApplyForReturnGoodsModel> applyForReturnGoodsModel);

    void getReturnGoodsMsgSuccess(BaseModel<ApplyForReturnGoodsModel> model);

    void chooceGoodsSuccess(BaseModel<ApplyForReturnGoodsModel> model);

    void saveReturnInfoSuccess(BaseModel<Map<String, Object>> model);

    void commitExchangeGoodsInfoSuccess(BaseModel<Map<String, Object>> model);

    void getReturnGoodsSaleReasonSuccess(BaseModel<List<String>> model);
}
