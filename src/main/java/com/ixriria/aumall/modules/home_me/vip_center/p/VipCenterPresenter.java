/*
 * Loads the VIP-center user data. It reads the saved token from shared preferences, passes it to
 * the api call, and registers that call through the base presenter's addDisposable together with a
 * BaseObserver built on the view. On success the wrapped result goes straight to the view.
 */
package com.ixriria.aumall.modules.home_me.vip_center.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterUserModel;
import com.ixriria.aumall.modules.home_me.vip_center.v.VipCenterView;
import com.ixriria.aumall.utils.SPUtils;

public class VipCenterPresenter extends BasePresenter<VipCenterView> {

    public VipCenterPresenter(VipCenterView baseView) {
        super(baseView);
    }

    public void getVipCenterUser() {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        // The observer is built on the view, so success reaches the view through the override
        // below.
        addDisposable(apiService.getVipCenterUserInfo(token), new BaseObserver<BaseModel<VipCenterUserModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<VipCenterUserModel> userModel) {
                // Passes the whole BaseModel rather than unwrapping it, so the view has to call
                // getData itself.
                baseView.getVipCenterUserSuccess(userModel);
            }

        });
    }

}
