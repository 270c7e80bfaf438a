/*
 * Single callback that hands a view the loaded user data wrapped in a BaseModel.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.me.m.UserModel;

public interface MeView  extends BaseView {
    void getUserInfo(BaseModel<UserModel> userModelBaseModel);
}
