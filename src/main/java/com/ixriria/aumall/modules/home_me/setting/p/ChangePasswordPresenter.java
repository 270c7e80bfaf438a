/*
 * Two requests follow one pattern: read the stored token, send "" when it is empty, call the
 * service and forward the success model to the matching view callback. changePassword sends the
 * old and new password; updateCodeSuccess sends a code and returns a map.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.ChangePasswordView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {
    public ChangePasswordPresenter(ChangePasswordView baseView) {
        super(baseView);
    }

    public void changePassword(String password, String newPassword) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The current password goes before the new one, in the same order as this method's
        // parameters.
        addDisposable(apiService.updatePassword(token,password,newPassword), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.changePasswordSuccess(model);
            }
        });
    }

    /**
     * This method sends the request; the view's updateCodeSuccess receives the map result.
     */
    public void updateCodeSuccess(String code) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.updateCode(token,code), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                baseView.updateCodeSuccess(model);
            }
        });
    }
}
