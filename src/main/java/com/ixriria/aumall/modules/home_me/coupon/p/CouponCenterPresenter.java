/*
 * Loads and acts on coupon-center data: listing coupons by page and status, fetching a ticket by
 * id, sending a coupon reminder, reading rules data and loading a photo list. Most methods first
 * read a token from SPUtils.getToken; getCouponCenterListData and getTicketData replace a null or
 * empty token with an empty string, while the other token-using methods pass it on as returned,
 * and getPhotoList sends none. Each response reaches the view through addDisposable and a
 * BaseObserver.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponCenterView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class CouponCenterPresenter extends BasePresenter<CouponCenterView> {

    public CouponCenterPresenter(CouponCenterView view) {
        super(view);
    }

    public void remindCoupon(CouponCenterModel item) {
        String token = SPUtils.getToken();
        // The item is captured by the observer and handed back with the response, so the view
        // knows which coupon the reminder was for.
        addDisposable(apiService.remindCoupon(token, item.getTicketId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.remindCouponSuccess(m, item);
            }
        });
    }

    public void getActivityMyRulesData() {
        String token = SPUtils.getToken();
        // Uses the same service call and view callback as getActivityRulesData, differing only in
        // the key string, so the callback alone does not show which of the two requests answered.
        addDisposable(apiService.getActivityRulesData(token, "myTicket"), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> m) {
                baseView.getActivityRulesData(m);
            }
        });
    }

    public void getActivityRulesData() {
        String token = SPUtils.getToken();
        addDisposable(apiService.getActivityRulesData(token, "ticket"), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> m) {
                baseView.getActivityRulesData(m);
            }
        });
    }

    public void getCouponCenterListData(Integer page, Integer ticketStatus) {
        String token = SPUtils.getToken();
        // TextUtils.isEmpty is true for null as well as zero length, so a null token is sent as an
        // empty string.
        if (TextUtils.isEmpty(token))
            token = "";
        addDisposable(apiService.getCouponCenterData(token, ticketStatus, page), new BaseObserver<BaseModel<BasePageModel<CouponCenterModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<CouponCenterModel>> m) {
                // Argument order in the service call is ticketStatus then page, the reverse of
                // this method's parameters.
                baseView.getCouponCenterListData(m);
            }
        });
    }

    public void getPhotoList() {
        // The argument is a fixed constant and no token is sent.
        addDisposable(apiService.getPhotoListData(14), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> m) {
                baseView.getPhotoListDataSuccess(m);
            }
        });
    }


    public void getTicketData(String id, CouponCenterModel item) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token))
            token = "";
        // The coupon id is passed as a String, and the item is echoed to getTicketDataSuccess
        // alongside the response.
        addDisposable(apiService.getTicket(token, id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.getTicketDataSuccess(m, item);
            }
        });
    }
}
