/*
 * Declares the view callbacks for the forgotten-password screen, extending the registration view's
 * callbacks.
 */
package com.ixriria.aumall.modules.home_me.me.forget.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.register.v.RegFirstView;

public interface ForgetView extends RegFirstView {

    void forgetPasswordSuccess(BaseModel<String> baseModel);
}
