/*
 * Callback through which the login presenter passes a successful login response, token model
 * included, to the screen.
 */
package com.ixriria.aumall.modules.home_me.login.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;

public interface LoginSuccessView extends BaseView {
    void loginSuccess(BaseModel<LoginTokenModel> loginModel);
}
