/*
 * Requests the totals for one earnings tab by type and time, and passes the BaseModel-wrapped
 * EarnNowTotalFragmentModel to EarnTotalFragmentView.getTabFragmentData. The call goes through
 * BasePresenter's apiService. The subscription is registered with addDisposable.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalFragmentModel;
import com.ixriria.aumall.modules.home_me.earnings_total.v.EarnTotalFragmentView;
import com.ixriria.aumall.utils.SPUtils;

public class EarnNowTotalFragmentPresenter extends BasePresenter<EarnTotalFragmentView> {

    public EarnNowTotalFragmentPresenter(EarnTotalFragmentView baseView) {
        super(baseView);
    }

    public void getNowTotalFragmentData(int type, String time) {
        // An empty token replaces a missing or empty stored one, so the request is sent either
        // way.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if(TextUtils.isEmpty(token)){
            token="";
        }
        // Type comes before time here, matching this method's own parameter order, not
        // CalendarTotalPresenter's.
        addDisposable(apiService
                .getNowTotalFragmentData(token,type,time), new BaseObserver<BaseModel<EarnNowTotalFragmentModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<EarnNowTotalFragmentModel> totalModel) {
                // Only the success path is handled here; BaseObserver receives the view for the
                // rest.
                baseView.getTabFragmentData(totalModel);
            }
        });
    }
}
