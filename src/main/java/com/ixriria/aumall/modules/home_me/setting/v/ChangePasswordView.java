/*
 * Callbacks for a password screen: one receives a key-value map after a code update, the other the
 * password change result.
 */
package com.ixriria.aumall.modules.home_me.setting.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

import java.util.Map;

public interface ChangePasswordView extends BaseView {
    void updateCodeSuccess(BaseModel<Map<String, Object>> map);
    void changePasswordSuccess(BaseModel<String> baseModel);
}
