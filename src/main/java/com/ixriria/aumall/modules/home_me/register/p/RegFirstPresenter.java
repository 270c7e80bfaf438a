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

    /**
     * The view is kept by BasePresenter and is the target of every success callback below.
     */
    public RegFirstPresenter(T baseView) {
        super(baseView);
    }

    /**
     * Requests a verification SMS. Only the success path is handled here; other outcomes are left
     * to BaseObserver.
     */
    public void getSmsCode(String phone, int type, String isoCode) {
        addDisposable(apiService.sendSmsCode(phone, type, isoCode), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.sendSMSCodeSuccess(model);
            }
        });
    }

    /**
     * Submits the registration. On success the response carrying a LoginTokenModel is passed to
     * the view unchanged.
     */
    public void regSuccess(String phone, String username, String password, String vcode,String code,
                           String isoCode, String isoName) {
        addDisposable(apiService.regSuccess(phone, username, password, vcode, code, isoCode, isoName),
                new BaseObserver<BaseModel<LoginTokenModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<LoginTokenModel> model) {
                        baseView.regSuccess(model);
                    }
                });
    }
}
