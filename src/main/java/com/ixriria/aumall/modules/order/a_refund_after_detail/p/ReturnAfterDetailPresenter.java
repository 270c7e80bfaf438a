/*
 * Loads and changes one after-sales record for ReturnAfterDetailView: return or exchange details,
 * confirming receipt of exchanged goods, cancelling and deleting. Each method fires one request
 * through addDisposable and forwards only the successful BaseModel to a matching view callback.
 * Return and exchange details share one model type and arrive in the same callback, so that
 * callback alone does not tell the view which kind it got.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.v.ReturnAfterDetailView;
import com.ixriria.aumall.utils.SPUtils;

/**
 * 售后详情
 */

public class ReturnAfterDetailPresenter extends BasePresenter<ReturnAfterDetailView> {

    public ReturnAfterDetailPresenter(ReturnAfterDetailView baseView) {
        super(baseView);
    }

    /**
     * 退货售后详情
     */
    public void getReturnAfterDetailData(String returnNo) {

        // A missing token is sent as an empty string rather than null, and the same normalisation
        // repeats before each call that carries a token.
        String token = SPUtils.getToken();
        if(TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getReturnAfterDetailData(token,returnNo), new BaseObserver<BaseModel<ReturnAfterDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ReturnAfterDetailModel> returnAfterDetailModelBaseModel) {
                baseView.getReturnAfterDetailData(returnAfterDetailModelBaseModel);
            }
        });
    }
    /**
     * 换货售后详情
     */
    public void getExchangeAfterDetailData(String returnNo) {

        String token = SPUtils.getToken();
        if(TextUtils.isEmpty(token)) token = "";

        // Uses the same response type and callback as the return detail; only the endpoint
        // differs.
        addDisposable(apiService.getExchangeAfterDetailData(token,returnNo), new BaseObserver<BaseModel<ReturnAfterDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ReturnAfterDetailModel> returnAfterDetailModelBaseModel) {
                baseView.getReturnAfterDetailData(returnAfterDetailModelBaseModel);
            }
        });
    }

    /**
     * 换货-确认收货（换货）
     */
    public void getExchangeReceive(String returnNo,Integer type) {

        String token = SPUtils.getToken();
        if(TextUtils.isEmpty(token)) token = "";

        // type is passed through unchanged, and the view decides what to refresh in
        // getExchangeReceiveSuccess.
        addDisposable(apiService.getExchangeReceive(token,returnNo,type), new BaseObserver<BaseModel<String >>(baseView) {
            @Override
            public void onSuccess(BaseModel<String > model) {
                baseView.getExchangeReceiveSuccess(model);
            }
        });
    }

    /**
     * 撤销退货订单
     */
    public void cancelReturnOrder(String returnNo,Integer type) {
        // This call sends only returnNo and type, with no token argument.
        addDisposable(apiService.cancelReturnOrder(returnNo, type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String > baseModel) {
                baseView.cancelReturnOrderBack(baseModel);
            }
        });
    }

    /**
     * 删除售后记录
     */
    public void getRefundDelete(String returnNo,Integer type) {

        String token = SPUtils.getToken();
        if(TextUtils.isEmpty(token)) token = "";

        // Deletion sends the same returnNo and type pair as cancellation, plus the token.
        addDisposable(apiService.getRefundDelete(token, returnNo, type), new BaseObserver<BaseModel<String >>(baseView) {
            @Override
            public void onSuccess(BaseModel<String > model) {
                baseView.deleteRefundSuccess(model);
            }
        });
    }
}
