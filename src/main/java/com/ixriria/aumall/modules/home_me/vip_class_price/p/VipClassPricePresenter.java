/*
 * Backs the VIP class price screen with two kinds of request: one loads the price list, and one
 * creates a payment record for a chosen entry, with or without a pay type. Every method reads the
 * stored token and turns null into an empty string. It then hands the call and an observer to
 * addDisposable, and passes the response model unchanged to a callback on the VipClassPriceView.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.VipClassPriceEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.VipClassPriceView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class VipClassPricePresenter extends BasePresenter<VipClassPriceView> {
    public VipClassPricePresenter(VipClassPriceView view) {
        super(view);
    }

    /**
     * The list arrives wrapped in BaseModel and goes straight to getVipClassPriceListDataSuccess,
     * with no unpacking or filtering here.
     */
    public void getVipClassPriceListData() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.getVipClassPriceList(token), new BaseObserver<BaseModel<List<VipClassPriceEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<VipClassPriceEntity>> baseModels) {
                VipClassPricePresenter.this.baseView.getVipClassPriceListDataSuccess(baseModels);
            }
        });
    }

    /**
     * id identifies the chosen price entry; this form sends no pay type to createRecordNo.
     */
    public void createRecordPayData(Integer id) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.createRecordNo(token, id), new BaseObserver<BaseModel<RechargeRecordEntity>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RechargeRecordEntity> vipPaySuccessEntityBaseModel) {
                VipClassPricePresenter.this.baseView.createRecordDataSuccess(vipPaySuccessEntityBaseModel);
            }
        });
    }

    /**
     * Works like the one-argument form but also sends payType. Both forms report through
     * createRecordDataSuccess, so the view cannot tell from the callback which one ran.
     */
    public void createRecordPayData(Integer id, String payType) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.createRecordNo(token, id, payType), new BaseObserver<BaseModel<RechargeRecordEntity>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RechargeRecordEntity> vipPaySuccessEntityBaseModel) {
                VipClassPricePresenter.this.baseView.createRecordDataSuccess(vipPaySuccessEntityBaseModel);
            }
        });
    }
}
