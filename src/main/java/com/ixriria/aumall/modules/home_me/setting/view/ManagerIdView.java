/*
 * Callbacks for the manager ID screen: a paged list of ManagerIdModel entries, the reply to
 * switching IDs (which carries an AddManagerIdModel), and the String reply to deleting IDs.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.model.ManagerIdModel;

/**
 * <p> 管理者ID管理
 */
public interface ManagerIdView extends BaseView {

    void getManageIdListSuccess(BaseModel<BasePageModel<ManagerIdModel>> baseModel);

    void switchManagerIdSuccess(BaseModel<AddManagerIdModel> baseModel);

    void deleteManagerIdsSuccess(BaseModel<String> baseModel);
}
