/*
 * Pairs a topic search view with a presenter that fetches one page of topics for a keyword and
 * passes the successful response to onGetTopicSuccess.
 */
package com.ixriria.aumall.modules.home_found.seeding.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;

public interface TopicContract {

    interface View extends BaseView {
        void onGetTopicSuccess(BaseModel<BasePageModel<ThemeDTO>> model);
    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The first argument to searchTopics is fixed at 10, so callers choose only the page and
         * keyword.
         */
        public void getTopic(int page, String keyword) {
            addDisposable(apiService.searchTopics(10, page, keyword), new BaseObserver<BaseModel<BasePageModel<ThemeDTO>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<ThemeDTO>> response) {
                    baseView.onGetTopicSuccess(response);
                }
            });
        }

    }

}
