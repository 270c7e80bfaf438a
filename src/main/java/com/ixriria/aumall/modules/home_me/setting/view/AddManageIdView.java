/*
 * Callback for the add-manager-ID screen, which gets the full reply wrapping an AddManagerIdModel
 * when the addition succeeds.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;

/**
 * <p> 管理者ID管理的添加管理者view
 */
public interface AddManageIdView extends BaseView {

    void addManagerIdSuccess(BaseModel<AddManagerIdModel> baseModel);
}
