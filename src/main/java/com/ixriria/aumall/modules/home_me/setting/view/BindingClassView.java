/*
 * Callback for binding a parent code, handed the raw String reply of the update.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

/**
 * <p> 主管理码绑定
 */
public interface BindingClassView extends BaseView {

    void updateParentCodeCallBack(BaseModel<String> baseModel);
}
