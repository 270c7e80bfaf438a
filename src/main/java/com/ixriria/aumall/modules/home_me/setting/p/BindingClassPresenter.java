/*
 * Sends a new parent code with the stored token and hands the server reply to the view's
 * updateParentCodeCallBack.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.BindingClassView;
import com.ixriria.aumall.utils.SPUtils;

public class BindingClassPresenter extends BasePresenter<BindingClassView> {
    public BindingClassPresenter(BindingClassView baseView) {
        super(baseView);
    }

    public void updateParentCode(String code) {
        // A null or empty token becomes "", so the request is still made.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.updateParentCode(token, code), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.updateParentCodeCallBack(model);
            }
        });
    }
}
