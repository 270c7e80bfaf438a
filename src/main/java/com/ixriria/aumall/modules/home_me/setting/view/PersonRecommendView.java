/*
 * Callbacks for the personalization setting: the loaded model, already unwrapped from its reply,
 * and a bare notice that an update succeeded.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.setting.model.PersonRecommendModel;

/**
 * <p> view
 */
public interface PersonRecommendView extends BaseView {

    void getPersonRecommendSuccess(PersonRecommendModel model);

    void updatePersonalSuccess();
}
