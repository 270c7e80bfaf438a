/*
 * Presenter for an anchor's live managers and blacklist. It lists managers and blacklisted users,
 * looks up a user by invite code, adds a manager, and deletes either kind of entry. Both list
 * results share one View callback. Each add or delete reports success only by asking the view to
 * refreshList, so the view reloads instead of patching its list.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.model.LiveUserModel;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;

import io.reactivex.Observable;

import rx.functions.Action0;

public interface LiveManagerUserContract {

    interface View extends BaseView {
        /**
         * The wildcard type lets both the manager page and LivingBadUserModel reach this callback,
         * which requires LivingBadUserModel to be a BasePageModel of LiveUserModel subtypes.
         */
        void getLiveManagerUserListSuccess(BaseModel<? extends BasePageModel<? extends LiveUserModel>> model);

        void getManagerInformationSuccess(BaseModel<LiveUserModel> model);

        void refreshList();
    }


    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //获取管理员列表
        public void getLiveManagerUserList(Integer anchorId, int page, int limit) {
            // Arguments go in as page then limit; getLiveBlackUserList takes them the other way
            // round.
            Observable<BaseModel<BasePageModel<LiveUserModel>>> listObservable = apiService.getLiveManagerUserList(CommonUtils.getLivePath("/app/live/liveAdmin/list"), anchorId, page, limit);
            addDisposable(listObservable, new BaseObserver<BaseModel<BasePageModel<LiveUserModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveUserModel>> model) {
                    baseView.getLiveManagerUserListSuccess(model);
                }
            });
        }

        //增加管理员
        public void addLiveManager(Integer anchorId, String inviteCode, Action0 action0) {
            Observable<BaseModel<LiveUserModel>> stringObservable = apiService.addLiveManager(CommonUtils.getLivePath("/app/live/liveAdmin/create"), anchorId, inviteCode);
            addDisposable(stringObservable, new BaseObserver<BaseModel<LiveUserModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LiveUserModel> model) {
                    // The caller's optional action runs before the view is told to refresh.
                    if (action0 != null) action0.call();
                    baseView.refreshList();
                }
            });
        }

        //删除直播管理员
        public void deleteLiveManager(Integer id) {
            // Both delete calls send only the entry id and ask the view to refresh on success.
            Observable<BaseModel<String>> stringObservable = apiService.deleteLiveManager(CommonUtils.getLivePath("/app/live/liveAdmin/delete"), id);
            addDisposable(stringObservable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    baseView.refreshList();
                }
            });
        }

        //删除直播黑名单
        public void deleteLiveBlackUser(Integer id) {
            Observable<BaseModel<String>> stringObservable = apiService.deleteLiveBlackUser(CommonUtils.getLivePath("/app/live/liveBlacklist/delete"), id);
            addDisposable(stringObservable, new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    baseView.refreshList();
                }
            });
        }

        //获取黑名单列表
        public void getLiveBlackUserList(Integer anchorId, int limit, int page) {
            // Unlike the manager calls, this one sends the token; its paged result goes to the
            // same callback as the manager list.
            Observable<BaseModel<LivingBadUserModel>> listObservable = apiService.getBlackUserList(CommonUtils.getLivePath("/app/live/liveBlacklist/list"), token, anchorId, limit, -1, page);
            addDisposable(listObservable, new BaseObserver<BaseModel<LivingBadUserModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingBadUserModel> model) {
                    baseView.getLiveManagerUserListSuccess(model);
                }
            });
        }

        //获取管理员信息
        public void getManagerInformation(String inviteCode, Action0 action) {
            Observable<BaseModel<LiveUserModel>> stringObservable = apiService.getManagerInformation(CommonUtils.getLivePath("/app/live/liveAdmin/admininfo"), inviteCode);
            addDisposable(stringObservable, new BaseObserver<BaseModel<LiveUserModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LiveUserModel> model) {
                    if (action != null) action.call();
                    // The invite code that was looked up is stored on the returned user, so the
                    // view receives it with the user data.
                    model.getData().setCode(inviteCode);
                    baseView.getManagerInformationSuccess(model);
                }

                // Errors show as a centred toast and super is not called, so BaseObserver's
                // default error handling is skipped for this lookup.
                @Override
                public void onError(String message) {
                    ToastUtils.showCenterMsg(message);
                }
            });
        }
    }
}
