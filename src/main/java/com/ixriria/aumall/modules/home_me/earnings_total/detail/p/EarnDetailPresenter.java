/*
 * Fetches one page of commission detail records using the stored login token and hands the wrapped
 * paged result to the view unchanged.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.v.EarnDetailView;
import com.ixriria.aumall.utils.SPUtils;

public class EarnDetailPresenter extends BasePresenter<EarnDetailView> {
    public EarnDetailPresenter(EarnDetailView iView) {
        super(iView);
    }

    /**
     * 获取总收益列表
     */
    public void getCommissionDetailForPage(int page) {
        // The token is read fresh from shared preferences on every call, so a token change takes
        // effect on the next page request.
        SPUtils spUtils = SPUtils.getInstance(MyAumallApp.getApplication());
        String token = spUtils.getString("token");
        // A missing or empty token is replaced by an empty string, so the request is still sent
        // and never carries null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // addDisposable registers the subscription with the base presenter. On success the whole
        // BaseModel, page wrapper included, is passed on as it is.
        addDisposable(apiService.getCommissionDetailForPage(token, page), new BaseObserver<BaseModel<BasePageModel<EarnDetailModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<EarnDetailModel>> basePageModelBaseModel) {
                baseView.getCommissionDetailForPage(basePageModelBaseModel);
            }
        });
    }
}
