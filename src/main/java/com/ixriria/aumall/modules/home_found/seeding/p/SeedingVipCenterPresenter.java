/*
 * Handles a user's profile page: it loads the profile with the stored token, records a visit, and
 * toggles following, forwarding results to SeedingVipCenterView.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingVipCenterView;
import com.ixriria.aumall.utils.SPUtils;

public class SeedingVipCenterPresenter extends BasePresenter<SeedingVipCenterView> {

    public SeedingVipCenterPresenter(SeedingVipCenterView baseView) {
        super(baseView);
    }

    public void getVipCenterData(Integer userId) {
        String token = SPUtils.getToken();
        // A null or empty token is sent as an empty string.
        if (TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getVipCenterData(token, userId), new BaseObserver<BaseModel<SeedingVipCenterFallsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SeedingVipCenterFallsModel> result) {
                baseView.getVipCenterDataSuccess(result);
            }
        });
    }

    /**
     * The success result is ignored and the view is not told, so nothing on screen changes after a
     * visit is recorded.
     */
    public void collectVisitorsNum(Integer userId) {
        addDisposable(apiService.collectVisitorsNum(userId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> result) {
            }
        });
    }

    public void careOrCancelDate(int userId) {
        // Calls the three-argument careOrCancelCare with fixed values 1 and 0 after the user id;
        // the result goes to careOrCancelSuccess, like the one-argument call in
        // SeedingNewFallsPresenter.
        addDisposable(apiService.careOrCancelCare(userId, 1, 0), new BaseObserver<BaseModel<Integer>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Integer> result) {
                baseView.careOrCancelSuccess(result);
            }
        });
    }
}
