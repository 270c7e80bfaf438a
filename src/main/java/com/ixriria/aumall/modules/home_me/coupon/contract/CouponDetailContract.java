/*
 * Pairs a coupon detail screen's view callbacks with a presenter that sends two requests through
 * apiService and passes each successful result back to the view. Each request is handed to
 * addDisposable together with a BaseObserver built on the same view, so results reach the screen
 * only through the observer's onSuccess or onError.
 */
package com.ixriria.aumall.modules.home_me.coupon.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseCouponDetailModel;
import com.ixriria.aumall.utils.ToastUtils;

public interface CouponDetailContract {

    interface View extends BaseView {
        void onGetDetailsSuccess(BaseModel<BaseCouponDetailModel> model);

        void onRecycleSuccess();

    }

    class Presenter extends BasePresenter<View> {
        public Presenter(View baseView) {
            super(baseView);
        }

        public void getCouponDetails(String id, int stauts, int type) {
            addDisposable(apiService.getCouponDetails(id, stauts, type), new BaseObserver<BaseModel<BaseCouponDetailModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BaseCouponDetailModel> model) {
                    baseView.onGetDetailsSuccess(model);
                }
            });
        }

        public void recycleShareTicket(String ticketExtraId) {
            addDisposable(apiService.recycleShareTicket(ticketExtraId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    baseView.onRecycleSuccess();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showMsg(msg);
                }
            });
        }
    }
}
