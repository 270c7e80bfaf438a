/*
 * Presenter that sends an order's card picture, card number and password in one request, then
 * passes the raw String response to MyOrdersUpLoadView.UploadCardSuccess. It reads the token from
 * SPUtils on every call.
 */
package com.ixriria.aumall.modules.order.mine_orders.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.order.mine_orders.v.MyOrdersUpLoadView;
import com.ixriria.aumall.utils.SPUtils;

public class OrderUpLoadCardPresenter extends BasePresenter<MyOrdersUpLoadView> {
    public OrderUpLoadCardPresenter(MyOrdersUpLoadView baseView) {
        super(baseView);
    }
    public void updateCardPic(String orderNumber,String imagePic,String cardNumber,String creditCardPassword){
        String token = SPUtils.getToken();
        // A null or empty token is sent as "" rather than null.
        token = TextUtils.isEmpty(token) ? "" : token;
        // The API takes cardNumber and password before imagePic, which is a different order from
        // this method's own parameters.
        addDisposable(apiService.updateOrderCardPic(token, orderNumber, cardNumber, creditCardPassword, imagePic), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.UploadCardSuccess(baseModel);
            }
        });
    }
}
