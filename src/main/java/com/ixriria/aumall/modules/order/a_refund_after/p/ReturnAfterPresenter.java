/*
 * Drives the after-sales list screen by loading paged refund and exchange lists, cancelling a
 * return, confirming receipt of exchanged goods and deleting a refund record. All requests except
 * cancelReturnOrder read the login token first and send an empty string when none is stored. Each
 * request is registered through addDisposable and reports success to its own ReturnAfterListView
 * callback, so list results and action results reach the view separately.
 */
package com.ixriria.aumall.modules.order.a_refund_after.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;
import com.ixriria.aumall.modules.order.a_refund_after.v.ReturnAfterListView;
import com.ixriria.aumall.utils.SPUtils;

public class ReturnAfterPresenter extends BasePresenter<ReturnAfterListView> {
    public ReturnAfterPresenter(ReturnAfterListView baseView) {
        super(baseView);
    }

    /**
     * Fetches one page of refund records and sends the page number unchanged, so the caller tracks
     * which page to ask for next.
     */
    public void getReturnAfterListData(int page) {
        //退款列表
        String token = SPUtils.getToken();
        // TextUtils.isEmpty is true for both null and "", so a missing token is always sent as ""
        // and never as null.
        if (TextUtils.isEmpty(token)) {//没有token时传空串
            token = "";
        }
        addDisposable(apiService.getReturnAfterList(token, page),
                new BaseObserver<BaseModel<BasePageModel<ReturnAfterModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<ReturnAfterModel>> response) {
                        baseView.getReturnAfterListDataSuccess(response);
                    }
                });
    }

    /**
     * Uses the same token handling as the refund list, but requests the exchange-goods list. Both
     * lists share the ReturnAfterModel item type.
     */
    public void getExchangeGoodsListData(int page) {
        //换货列表
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {//没有token时传空串
            token = "";
        }
        addDisposable(apiService.getExchangeGoodsList(token, page),
                new BaseObserver<BaseModel<BasePageModel<ReturnAfterModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<ReturnAfterModel>> response) {
                        baseView.getExchangeGoodsListSuccess(response);
                    }
                });
    }

    /**
     * Cancels by return number and type and is the only request here that sends no token.
     */
    public void cancelReturnOrder(String returnNo, Integer returnType) {
        //撤销退货
        addDisposable(apiService.cancelReturnOrder(returnNo, returnType),
                new BaseObserver<BaseModel<String>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        baseView.cancelReturnOrderBack(response);
                    }
                });
    }

    /**
     * Confirms receipt of exchanged goods for the given return number and type.
     */
    public void getExchangeReceive(String returnNo, Integer returnType) {
        //确认收货换货
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {//没有token时传空串
            token = "";
        }
        addDisposable(apiService.getExchangeReceive(token, returnNo, returnType),
                new BaseObserver<BaseModel<String>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        baseView.getExchangeReceiveSuccess(response);
                    }
                });
    }

    /**
     * Deletes a refund record identified by return number and type, sending the token, or "" when
     * none is stored.
     */
    public void getRefundDelete(String returnNo, Integer returnType) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {//没有token时传空串
            token = "";
        }
        addDisposable(apiService.getRefundDelete(token, returnNo, returnType),
                new BaseObserver<BaseModel<String>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<String> response) {
                        baseView.deleteRefundSuccess(response);
                    }
                });
    }
}
