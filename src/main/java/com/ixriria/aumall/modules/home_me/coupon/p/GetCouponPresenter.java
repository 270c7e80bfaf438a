/*
 * Loads one coupon's detail and claims a coupon for the logged-in user, each through one
 * apiService request whose success goes to GetCouponView. Both methods read the login token at
 * call time and send an empty string when it is null or empty.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.GetCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.v.GetCouponView;
import com.ixriria.aumall.utils.SPUtils;

public class GetCouponPresenter extends BasePresenter<GetCouponView> {
    public GetCouponPresenter(GetCouponView view) {
        super(view);
    }

    public void getGetCouponDetailData(String ticketExtradId) {
        String token = SPUtils.getToken();

        // TextUtils.isEmpty also catches null, so the request never carries a null token.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.getCouponDetailData(token, ticketExtradId), new BaseObserver<BaseModel<GetCouponModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GetCouponModel> model) {
                // The detail reply goes to a callback named getUserCouponListSuccess, which here
                // carries a GetCouponModel.
                baseView.getUserCouponListSuccess(model);
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void getTicket(String ticketId) {
        // The parameter ticketId is sent as the second argument. The stored login token is
        // sent first; the two must not be swapped.
        String token = SPUtils.getToken();

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.getTicket(token, ticketId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getTicketSuccess(model);
            }
        });
    }
}
