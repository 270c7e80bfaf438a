/*
 * Callback through which the view gets the server reply after a parent code update.
 */
package com.ixriria.aumall.modules.home_me.setting.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface BindingClassView extends BaseView {
    void updateParentCodeCallBack(BaseModel<String> baseModel);
}
