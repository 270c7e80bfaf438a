/*
 * Two success callbacks for a view: the fetched user-info list, and the string result of a
 * user-info update.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.me.m.UserInfoListModel;

public interface MyCenterActivityView extends BaseView {
    void getUserInfoListSuccess(BaseModel<UserInfoListModel> userInfoListModelBaseModel);
    void updateUserInfoSuccess (BaseModel<String> baseModel);
}
