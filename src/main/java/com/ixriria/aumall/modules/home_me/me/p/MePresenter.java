/*
 * Requests a member's profile via apiService and hands the wrapped UserModel to MeView on success.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.m.UserModel;
import com.ixriria.aumall.modules.home_me.me.v.MeView;
import com.ixriria.aumall.utils.SPUtils;

public class MePresenter extends BasePresenter<MeView> {

    public MePresenter(MeView baseView) {
        super(baseView);
    }

    public void getUserInfo(int memberId) {
        // The token is read from SPUtils at call time, so a login or logout before this call
        // changes which token is sent.
        addDisposable(apiService.getUserInfo(SPUtils.getToken(), memberId), new BaseObserver<BaseModel<UserModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserModel> data) {
                baseView.getUserInfo(data);
            }
        });
    }
}
