/*
 * Callbacks RegFirstPresenter invokes on success: one after an SMS code is sent, one with the
 * registration token model.
 */
package com.ixriria.aumall.modules.home_me.register.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;

public interface RegFirstView extends BaseView {
    void sendSMSCodeSuccess(BaseModel baseModel);

    void regSuccess(BaseModel<LoginTokenModel> model);
}
