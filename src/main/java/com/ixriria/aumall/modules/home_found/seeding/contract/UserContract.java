/*
 * Pairs a user search view with a presenter that fetches pages of users for a keyword and sends a
 * care-or-cancel request for one user, forwarding each successful response to the view. Both calls
 * go through the inherited apiService and addDisposable.
 */
package com.ixriria.aumall.modules.home_found.seeding.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.seeding.m.UserSearchModel;

public interface UserContract {

    interface View extends BaseView {

        void getUserSearchListSuccess(BaseModel<BasePageModel<UserSearchModel>> listBaseModel);

        /**
         * Receives the reply to careOrCancelDate in the presenter.
         */
        void caseOrCancelSuccess(BaseModel<Integer> integerBaseModel);

    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public void getSearchUserList(String keyword, Integer page) {
            addDisposable(apiService.getUserSearchList(keyword, page), new BaseObserver<BaseModel<BasePageModel<UserSearchModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<UserSearchModel>> basePageModelBaseModel) {
                    baseView.getUserSearchListSuccess(basePageModelBaseModel);
                }
            });
        }

        /**
         * One call serves both directions, and the Integer in the reply is passed on unread, so
         * the view must interpret it.
         */
        public void careOrCancelDate(int userId) {
            addDisposable(apiService.careOrCancelCare(userId), new BaseObserver<BaseModel<Integer>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Integer> integerBaseModel) {
                    baseView.caseOrCancelSuccess(integerBaseModel);
                }
            });
        }
    }

}
