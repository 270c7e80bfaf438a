/*
 * Loads the recharge record list. getRecordList sends the stored token to the API and forwards the
 * whole response model, list included, to the RechargeRecordView given at construction.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.RechargeRecordView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView> {

    public RechargeRecordPresenter(RechargeRecordView view) {
        super(view);
    }


    public void getRecordList() {
        String token = SPUtils.getToken();
        // A null or empty token becomes an empty string, so the request is still sent without a
        // stored login.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getRecordList(token), new BaseObserver<BaseModel<List<RechargeRecordEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<RechargeRecordEntity>> listBaseModel) {
                // The model is passed on exactly as received; unpacking the list and handling any
                // error state is left to the view.
                RechargeRecordPresenter.this.baseView.getRecordList(listBaseModel);
            }
        });
    }
}
