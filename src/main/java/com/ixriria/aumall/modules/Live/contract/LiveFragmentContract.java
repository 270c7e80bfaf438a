/*
 * Presenter for a live list screen. It pages the lives, deletes one, toggles whether one is
 * public, creates share codes, fetches share details and opens a host's room. Each request is
 * registered with addDisposable and a view-bound BaseObserver. Row-specific calls keep the
 * caller's position or list item in the closure, so the success callback can point back to the row
 * that started it.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.common.CommonShareInterface;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public interface LiveFragmentContract {

    interface View extends BaseView {
        void getLiveListModelSuccess(BaseModel<BasePageModel<LiveListModel>> model);

        void deleteLiveSuccess(BaseModel<String> basePageModelBaseModel, int position);

        void getRoomInfoSuccess(BaseModel<LivingRoomModel> model, LiveListModel listModel);

        void createShareLiveSuccess(BaseModel<Map<String, Object>> model);

        void setAccessAuthoritySuccess(int authority, int position);
    }


    class Presenter extends BasePresenter<View> implements CommonShareInterface {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取直播列表
         */
        public void getLiveListModel(Integer page, String code) {
            // The whole BaseModel, not just its data, is forwarded, and page and code go in as
            // given.
            Observable<BaseModel<BasePageModel<LiveListModel>>> observable = apiService.getLiveList("https://app.shop.example/app/live/list", page, code);
            addDisposable(observable, new BaseObserver<BaseModel<BasePageModel<LiveListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveListModel>> model) {
                    baseView.getLiveListModelSuccess(model);
                }
            });
        }

        /**
         * 删除直播
         */
        @Override
        public void deleteLive(int id, int position) {
            // position is never sent to the server; it is captured only so the view learns which
            // row the delete was for.
            Observable<BaseModel<String>> observable = apiService.deleteLive(token, id);
            addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    baseView.deleteLiveSuccess(model, position);
                }
            });
        }


        /**
         * 创建分享code
         */
        @Override
        public void createShareLive(String id, String type) {
            // The body is a two-key map with type as given and value holding the id, so type live
            // and id 12 give {type: live, value: 12}.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("value", id);
            Observable<BaseModel<Map<String, Object>>> observable = apiService.createShare(token, map);
            addDisposable(observable, new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Map<String, Object>> model) {
                    baseView.createShareLiveSuccess(model);
                }
            });
        }

        //设置直播是否公开
        @Override
        public void setPublic(int id, int isPublic, int position) {
            // On success the server's data string is shown as a toast. The view then gets the
            // requested isPublic value, not one read back from the response.
            Observable<BaseModel<String>> observable = apiService.setPublic("https://app.shop.example/app/live/public", id, isPublic);
            addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    ToastUtils.showMsg(model.getData());
                    baseView.setAccessAuthoritySuccess(isPublic, position);
                }
            });
        }

        @Override
        public void shareLiveDetail(String id, Integer liveId, String type, Action1<BaseModel<ShareModel>> callback) {
            // apiService receives type before id. The result goes only to the optional callback
            // and never to the view, so with a null callback a successful response is discarded.
            Observable<BaseModel<ShareModel>> observable = apiService.shareGoodsDetail(token, type, id, liveId);
            addDisposable(observable, new BaseObserver<BaseModel<ShareModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<ShareModel> model) {
                    if (callback != null) {
                        callback.call(model);
                    }
                }
            });
        }

        //获取直播间信息--主播
        @Override
        public void getHostLivingRoomInfo(LiveListModel listModel) {
            // listModel must be non-null because its live id is read here. The same item comes
            // back with the room, so the view knows which list entry opened it.
            Observable<BaseModel<LivingRoomModel>> observable = apiService.getHostLivingRoomInfo("https://app.shop.example/app/live/pushRoom", token, listModel.getLiveId());
            addDisposable(observable, new BaseObserver<BaseModel<LivingRoomModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingRoomModel> model) {
                    baseView.getRoomInfoSuccess(model, listModel);
                }
            });
        }
    }
}
