/*
 * Callbacks for the password-change screen: one gets a reply whose data is a map, for the code
 * update, and the other gets a String reply, for the change itself.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

import java.util.Map;

/**
 * <p> 修改密码的界面
 */
public interface ChangePasswordView extends BaseView{

    void updateCodeSuccess(BaseModel<Map<String, Object>> baseModel);

    void changePasswordSuccess(BaseModel<String> baseModel);
}
