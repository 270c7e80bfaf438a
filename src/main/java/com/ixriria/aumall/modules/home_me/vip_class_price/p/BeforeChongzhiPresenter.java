/*
 * Adds an order-creation request to the finance-manager presenter. createChongzhiOrder sends the
 * stored token and a number to the API and hands the response model to the view.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.modules.home_me.finance_manager.presenter.FinanceManagerPresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.BeforeChongzhiView;
import com.ixriria.aumall.utils.SPUtils;

public class BeforeChongzhiPresenter extends FinanceManagerPresenter {
    public BeforeChongzhiPresenter(BeforeChongzhiView view) {
        super(view);
    }

    public void createChongzhiOrder(String no) {
        String token = SPUtils.getToken();
        // TextUtils.isEmpty is also true for null, so a missing token is sent as an empty string
        // rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.createChongzhiOrder(token, no), new BaseObserver<BaseModel<RechargeRecordEntity>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RechargeRecordEntity> recordEntityBaseModel) {
                // baseView has the parent's type, so the result reaches the view only when it
                // really is a BeforeChongzhiView; otherwise it is silently dropped.
                if (BeforeChongzhiPresenter.this.baseView instanceof BeforeChongzhiView) {
                    ((BeforeChongzhiView) BeforeChongzhiPresenter.this.baseView).createChongzhiOrder(recordEntityBaseModel);
                }
            }
        });
    }
}
