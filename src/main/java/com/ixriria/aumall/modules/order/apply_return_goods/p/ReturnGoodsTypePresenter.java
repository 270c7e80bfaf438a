/*
 * Fetches return details by the value in bianHao and passes the whole reply to
 * ReturnGoodsTypeView.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ReturnGoodsTypeView;

public class ReturnGoodsTypePresenter extends BasePresenter<ReturnGoodsTypeView> {


    public ReturnGoodsTypePresenter(ReturnGoodsTypeView baseView) {
        super(baseView);
    }

    public void getReturnGoodsMsg(String bianHao) {
        // Always calls the return endpoint; unlike ApplyReturnGoodsPresenter.getReturnGoodsMsg,
        // there is no type switch to the exchange query.
        addDisposable(apiService.getReturnGoodsMsg(bianHao), new BaseObserver<BaseModel<ApplyForReturnGoodsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplyForReturnGoodsModel> model) {
                baseView.getReturnGoodsMsgSuccess(model);
            }
        });
    }

}
