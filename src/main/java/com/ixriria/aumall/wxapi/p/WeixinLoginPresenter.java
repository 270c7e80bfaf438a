/*
 * Sends the udid and code through the shared apiService and subscribes a BaseObserver bound to the
 * view via addDisposable. Only onSuccess is overridden, and it forwards the whole envelope, with
 * its code and message, to weixinLoginSuccess.
 */
package com.ixriria.aumall.wxapi.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.wxapi.m.WeiXinModel;
import com.ixriria.aumall.wxapi.v.WeixinLoginSuccessView;

public class WeixinLoginPresenter extends BasePresenter<WeixinLoginSuccessView> {

    public WeixinLoginPresenter(WeixinLoginSuccessView baseView) {
        super(baseView);
    }

    /**
     * Sends the code WeChat returned for this device to the server, which answers with the session.
     */
    public void weiXinLogin(String udid, String code) {
        addDisposable(apiService.weiXinLogo(udid, code), new BaseObserver<BaseModel<WeiXinModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WeiXinModel> model) {
                baseView.weixinLoginSuccess(model);
            }
        });
    }
}
