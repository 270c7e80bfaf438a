/*
 * Presenter for the viewer side of live rooms. It loads room details, the live square list and a
 * member's watch history, and posts a viewer's entry, storing the returned duration id.
 * getGuestLivingRoomInfo and checkLivingStatus call the same room endpoint but read the answer
 * differently. The first forwards the room and reports errors with late false. The second only
 * fires showComingTips on success and reports errors with late true.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LiveWatchHistory;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public interface GuestLivingContract {

    interface View extends BaseView {

        void getLiveListModelSuccess(BasePageModel<LiveListModel> model);

        void getLiveWatchHistorySuccess(LiveWatchHistory model);

        void getRoomInfoSuccess(BaseModel<LivingRoomModel> roomModel);

        void showComingTips();

        void onEarlyOrLate(String msg, boolean late);

    }


    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //获取直播间信息
        public void getGuestLivingRoomInfo(int liveId) {
            // Errors go to onEarlyOrLate with late false, replacing BaseObserver's default error
            // handling because super is not called.
            Observable<BaseModel<LivingRoomModel>> observable = apiService.getGuestLivingRoomInfo("https://app.shop.example/app/live/pullRoom", token, liveId);
            addDisposable(observable, new BaseObserver<BaseModel<LivingRoomModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingRoomModel> model) {
                    baseView.getRoomInfoSuccess(model);
                }

                @Override
                public void onError(String msg) {
                    baseView.onEarlyOrLate(msg, false);
                }
            });
        }

        //每次观看直播时传给后台并返回相应时长id
        public void postComeInTimestamp(int liveId, String memberId) {
            // The request starts only after a 300 ms timer. memberId is parsed inside apply, so a
            // non-numeric id fails the stream there rather than in the caller.
            Observable<BaseModel<String>> observable = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<Long, Observable<BaseModel<String>>>() {
                        @Override
                        public Observable<BaseModel<String>> apply(@NonNull Long aLong) throws Exception {
                            return apiService.postComeInTimestamp("https://app.shop.example/app/live/duration/create", liveId, Integer.parseInt(memberId));
                        }
                    });
            addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    // The returned id is trimmed and written under liveDurationId, overwriting any
                    // id stored by an earlier entry.
                    String id = model.getData();
                    SPUtils.getInstance(MyAumallApp.getApplication()).put("liveDurationId", id.trim());
                }
            });
        }

        //获取用户最近的直播
        public void getLiveWatchHistory(int memberId) {
            Observable<BaseModel<LiveWatchHistory>> observable = apiService.getLiveWatchHistory(memberId);
            addDisposable(observable, new BaseObserver<BaseModel<LiveWatchHistory>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LiveWatchHistory> model) {
                    // Only getData() reaches the view; the wrapper is dropped.
                    baseView.getLiveWatchHistorySuccess(model.getData());
                }
            });
        }

        // 直播广场列表
        public void getLivingSquareList(int pageNum, String code) {
            // Page size is fixed at 10, and the app version from Logger and the caller's code are
            // sent with each page request.
            Observable<BaseModel<BasePageModel<LiveListModel>>> observable =
                    apiService.getLiveSquareList("https://app.shop.example/app/live/liveSquare", token, pageNum, 10, Logger.getAppVersion(), code);
            addDisposable(observable, new BaseObserver<BaseModel<BasePageModel<LiveListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveListModel>> model) {
                    baseView.getLiveListModelSuccess(model.getData());
                }
            });
        }

        // 检查主播是否已经开始直播
        public void checkLivingStatus(int liveId) {
            Observable<BaseModel<LivingRoomModel>> observable = apiService.getGuestLivingRoomInfo("https://app.shop.example/app/live/pullRoom", token, liveId);
            addDisposable(observable, new BaseObserver<BaseModel<LivingRoomModel>>(baseView) {
                // Failures go to onEarlyOrLate with late true, which lets the view tell this check
                // apart from errors raised by getGuestLivingRoomInfo.
                @Override
                public void onError(String msg) {
                    baseView.onEarlyOrLate(msg, true);
                }

                @Override
                public void onSuccess(BaseModel<LivingRoomModel> model) {
                    baseView.showComingTips();
                }
            });
        }
    }
}
