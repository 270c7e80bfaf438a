/*
 * Loads the refundable goods of an order and submits the chosen ones for the exchange-select
 * screen. Unlike ApplyReturnGoodsPresenter, both callbacks unwrap the reply and pass only
 * getData() to ExchangeSelectView.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.a_refund_after.m.RefundGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ExchangeSelectView;
import com.google.gson.Gson;

import java.util.List;

public class ExchangeSelectPresenter extends BasePresenter<ExchangeSelectView> {

    public ExchangeSelectPresenter(ExchangeSelectView baseView) {
        super(baseView);
    }

    public void getAppRefundGoodsList(String orderId) {
        addDisposable(apiService.getAppRefundGoodsList(orderId),
                new BaseObserver<BaseModel<RefundGoodsModel>>(baseView){
            @Override
            public void onSuccess(BaseModel<RefundGoodsModel> model) {
                baseView.getAppRefundGoodsListSuccess(model.getData());
            }
        });
    }


    public void commitRefundGoods(String code, List<ApplyReturnGoodsModel> selectedGoodsList) {
        // Gson writes the list as a JSON array keyed by field names, including fields inherited
        // from AfterOrderGoodsModel and, by default, leaving out null fields. An empty list
        // becomes [] and a null list becomes the text null.
        String json = new Gson().toJson(selectedGoodsList);
        addDisposable(apiService.commitAppRefundGoodsList(code,json),
                new BaseObserver<BaseModel<String>>(baseView){
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.commitRefundGoodsSuccess(model.getData());
            }
        });
    }
}
