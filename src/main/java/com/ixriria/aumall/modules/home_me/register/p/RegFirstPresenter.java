/*
 * Sends the two network calls of the first registration step, requesting an SMS code and
 * submitting the registration, and reports each success back to the RegFirstView it was built
 * with. Each method passes the apiService observable and a BaseObserver to addDisposable, and the
 * observer's onSuccess forwards the model unchanged to the matching view callback.
 */
package com.ixriria.aumall.modules.home_me.register.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.register.v.RegFirstView;

/**
 * 注册
 */

public class RegFirstPresenter<T extends RegFirstView> extends BasePresenter<T> {

    public RegFirstPresenter(T baseView) {
        super(baseView);
    }

    public void getSmsCode(String phone, int type, String areaCode) {
        addDisposable(apiService.sendSmsCode(phone, type, areaCode), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.sendSMSCodeSuccess(model);
            }
        });
    }

    /**
     * Arguments go to apiService.regSuccess in the same order they arrive, and a successful reply
     * carries a LoginTokenModel for the view.
     */
    public void regSuccess(String phone, String password, String inviteCode, String code,String username,
                           String areaCode, String parentUserId) {
        addDisposable(apiService.regSuccess(phone, password, inviteCode, code, username, areaCode, parentUserId),
                new BaseObserver<BaseModel<LoginTokenModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<LoginTokenModel> model) {
                        baseView.regSuccess(model);
                    }
                });
    }
}
