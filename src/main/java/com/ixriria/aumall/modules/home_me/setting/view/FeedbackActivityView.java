/*
 * Callback for the feedback screen, given the String reply once a submission succeeds.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface FeedbackActivityView extends BaseView {

    void onSubmitFeedBackSuccess(BaseModel<String> model);

}
