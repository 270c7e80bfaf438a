/*
 * Fetches image data for the authorization screen, sending the saved login token, and passes the
 * whole reply to VipAuthView on success.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.VipAuthView;
import com.ixriria.aumall.utils.SPUtils;

/**
 * <p> 授权网站
 */
public class VipAuthPresenter extends BasePresenter<VipAuthView> {

    public VipAuthPresenter(VipAuthView baseView) {
        super(baseView);
    }

    public void getImageVipAuthData() {
        String token = SPUtils.getToken();
        // A null or empty stored token becomes an empty string, so the request always gets a
        // non-null argument.
        token = TextUtils.isEmpty(token) ? "" : token;
        addDisposable(apiService.getVipAuthImageData(token), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.getVipAuthImageData(baseModel);
            }
        });
    }
}
