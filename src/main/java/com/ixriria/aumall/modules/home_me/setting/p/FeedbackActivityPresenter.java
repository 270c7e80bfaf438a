/*
 * Submits feedback text and a pictures string, and forwards the reply to the view.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.FeedbackActivityView;

public class FeedbackActivityPresenter extends BasePresenter<FeedbackActivityView> {
    public FeedbackActivityPresenter(FeedbackActivityView baseView) {
        super(baseView);
    }

    public void submitFeedback(String content, String pictures) {
        // Uses the token field from the base presenter instead of reading SPUtils, with no empty
        // check here.
        addDisposable(apiService.submitFeedback(token,content,pictures), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onSubmitFeedBackSuccess(model);
            }
        });
    }
}
