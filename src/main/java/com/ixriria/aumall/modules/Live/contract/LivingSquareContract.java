/*
 * Declares the screen contract for the live-stream square list. The View receives the results and
 * the Presenter makes the network calls. Each presenter request wraps an apiService call in a
 * BaseObserver and registers it with addDisposable. On success it hands the response to the view,
 * or, for share details, to a callback supplied by the caller. The presenter also implements
 * CommonShareInterface, so code that shares or manages lives can drive this screen through that
 * interface.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.common.CommonShareInterface;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public interface LivingSquareContract {


    /**
     * Success callbacks run from the presenter's observers. Errors go through whatever BaseView
     * and BaseObserver provide.
     */
    interface View extends BaseView {
        void getLiveListModelSuccess(BaseModel<BasePageModel<LiveListModel>> data);

        void createShareLiveSuccess(BaseModel<Map<String, Object>> data);
    }

    /**
     * Uses the inherited apiService and token for every request.
     */
    class Presenter extends BasePresenter<View> implements CommonShareInterface {

        public Presenter(View baseView) {
            super(baseView);
        }

        /**
         * 直播广场
         */
        public void getLivingSquareList(int page, int limit, String productId) {
            // Passes the page and limit unchanged, together with the app version and an optional
            // product filter. The whole paged model goes to the view, which must handle a null or
            // empty list itself.
            addDisposable(apiService.getLiveSquareList("https://app.example/app/live/liveSquare", token, page, limit, Logger.getAppVersion(), productId), new BaseObserver<BaseModel<BasePageModel<LiveListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveListModel>> basePageModelBaseModel) {
                    baseView.getLiveListModelSuccess(basePageModelBaseModel);
                }
            });
        }


        @Override
        public void setPublic(int id, int is_public, int position) {

        }

        @Override
        public void createShareLive(String id, String sourceType) {
            // The share endpoint expects the source kind under "type" and the live id under
            // "value".
            Map<String, Object> params = new HashMap<>();
            params.put("type", sourceType);
            params.put("value", id);
            addDisposable(apiService.createShare(token, params), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Map<String, Object>> mapBaseModel) {
                    baseView.createShareLiveSuccess(mapBaseModel);
                }
            });
        }

        @Override
        public void deleteLive(int id, int position) {

        }

        @Override
        public void getHostLivingRoomInfo(LiveListModel model) {

        }

        @Override
        public void shareLiveDetail(String targetId, Integer sourceId, String shareType, Action1<BaseModel<ShareModel>> callback) {
            // Reuses the goods-detail share endpoint for lives. The result goes only to the
            // callback, never to the view, so a null callback silently drops it.
            addDisposable(apiService.shareGoodsDetail(token, shareType, targetId, sourceId), new BaseObserver<BaseModel<ShareModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<ShareModel> shareModelBaseModel) {
                    if (null != callback)
                        callback.call(shareModelBaseModel);
                }
            });
        }
    }
}
