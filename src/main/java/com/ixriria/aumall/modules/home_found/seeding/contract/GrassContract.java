/*
 * Pairs a post feed view with a presenter that loads a page of posts and saves a like, forwarding
 * each successful response to the view. Requests go through the inherited apiService and
 * addDisposable, each with a BaseObserver tied to the view.
 */
package com.ixriria.aumall.modules.home_found.seeding.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

public interface GrassContract {

    interface View extends BaseView {

        void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDTO>> model);

        void likeSaveSuccess(BaseModel<LikeNumModel> integerBaseModel, MatterBBSDTO item);
    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The inherited token is sent along with the page and sort.
         */
        public void getGrassFallsList(int page, String sort) {
            addDisposable(apiService.getGrassList(page, token, sort), new BaseObserver<BaseModel<BasePageModel<MatterBBSDTO>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<MatterBBSDTO>> basePageModelBaseModel) {
                    baseView.getGrassListFallsSuccess(basePageModelBaseModel);
                }
            });
        }

        /**
         * The item is not sent to the server. The callback holds it and hands it back with the
         * result, so the view can match the reply to its post.
         */
        public void likeSave(Integer id, MatterBBSDTO item) {
            addDisposable(apiService.likeSave(id), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LikeNumModel> model) {
                    baseView.likeSaveSuccess(model, item);
                }
            });
        }
    }

}
