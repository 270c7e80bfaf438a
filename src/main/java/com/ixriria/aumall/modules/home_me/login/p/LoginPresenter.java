/*
 * Sends an account, password and login type to the API's login call, and when it succeeds hands
 * the whole response, token model included, to the view's loginSuccess. Only onSuccess is
 * overridden, so every other outcome is left to BaseObserver.
 */
package com.ixriria.aumall.modules.home_me.login.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.login.v.LoginSuccessView;

public class LoginPresenter extends BasePresenter<LoginSuccessView> {
    public LoginPresenter(LoginSuccessView baseView) {
        super(baseView);
    }

    public void login(String account, String password, String loginType) {
        addDisposable(apiService.login(account, password, loginType),
                new BaseObserver<BaseModel<LoginTokenModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<LoginTokenModel> loginModel) {
                        baseView.loginSuccess(loginModel);
                    }
                });
    }
}
