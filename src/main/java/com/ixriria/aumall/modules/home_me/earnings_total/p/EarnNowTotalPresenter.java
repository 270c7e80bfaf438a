/*
 * Requests the summary earnings figures with no parameters besides the stored token, and passes
 * the BaseModel-wrapped EarnNowTotalModel to EarnTotalActivityView.getNowTotalData. The
 * subscription is registered through addDisposable.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalModel;
import com.ixriria.aumall.modules.home_me.earnings_total.v.EarnTotalActivityView;
import com.ixriria.aumall.utils.SPUtils;

public class EarnNowTotalPresenter extends BasePresenter<EarnTotalActivityView> {

    public EarnNowTotalPresenter(EarnTotalActivityView baseView) {
        super(baseView);
    }

    public void getNowTotalData() {
        // An empty string stands in for a missing or empty token, so the call is still made.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if(TextUtils.isEmpty(token)){
            token="";
        }
        addDisposable(apiService
                .getNowTotalData(token), new BaseObserver<BaseModel<EarnNowTotalModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<EarnNowTotalModel> totalModel) {
                // Success is forwarded unchanged, wrapper included; other outcomes stay with
                // BaseObserver.
                baseView.getNowTotalData(totalModel);
            }
        });
    }
}
