/*
 * Wraps the pay password and fingerprint pay requests. Each method builds one apiService request,
 * registers it with addDisposable and sends the success model to its own view callback. Most read
 * the stored token and send "" when it is null or empty; getSmsCode sends no token. The status
 * query and the fingerprint enable and delete requests also send the Android ID, read through
 * CommonUtils with the application context.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.setting.view.PayPasswordView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class PayPasswrodPresenter extends BasePresenter<PayPasswordView> {
    public PayPasswrodPresenter(PayPasswordView baseView) {
        super(baseView);
    }

    /**
     * Loads the phone list for the stored token.
     */
    public void getPhoneList() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getPhoneList(token), new BaseObserver<BaseModel<List<MobileModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MobileModel>> model) {
                baseView.getPhoneListSuccess(model);

            }
        });

    }

    /**
     * Sends the area code, mobile, SMS code and new password in that order, and reports the result
     * through resetPayPasswordSuccess.
     */
    public void resetPayPassword(String areaCode, String mobile, String smsCode, String pwd) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.resetPaymentCode(token, areaCode, mobile, smsCode, pwd), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.resetPayPasswordSuccess(model);
            }
        });
    }

    /**
     * No token is sent. The type is passed through unchanged, and the raw BaseModel, with no typed
     * body, is forwarded.
     */
    public void getSmsCode(String mobile, int type, String areaCode) {
        addDisposable(apiService.sendSmsCode(mobile, type, areaCode), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.sendSMSCodeSuccess(model);
            }
        });
    }

    public void updatePayPassword(String newPassword, String oldPassword) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The new password goes before the old one, the reverse of
        // ChangePasswordPresenter.changePassword, and in the same order as this method's
        // parameters.
        addDisposable(apiService.updatePayPassword(token, newPassword, oldPassword), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.updatePayPasswordSuccess(model);
            }
        });

    }

    /**
     * Sends the old pay password with the token and reports the reply through
     * checkPayPasswordSuccess.
     */
    public void checkOutPayPassword(String oldPayPassword) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.checkOutPayPassword(token, oldPayPassword), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.checkPayPasswordSuccess(model);
            }
        });
    }

    public void getIsHavePassword() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The Android ID comes from the application context rather than an activity, so the call
        // needs no screen context.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.getHavePayPassword(token,androidId ), new BaseObserver<BaseModel<HavePayPasswordModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HavePayPasswordModel> model) {
                // The view gets the HavePayPasswordModel, whose flags may be null.
                baseView.getIsHavePayPassword(model);
            }
        });

    }

    public void setPayPassword(String rePayPassword) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Only the re-entered password is sent, together with the token.
        addDisposable(apiService.setPayPassword(token,rePayPassword ), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.setPayPasswordSuccess(model);
            }
        });
    }

    public void startFingerPayPassword() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Enabling fingerprint pay sends the token and this device's Android ID.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.startFingerPay(token,androidId ), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.startFingerPasswordSuccess(model);
            }
        });

    }

    public void deleteFingerPayPassword() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Deleting fingerprint pay sends the same token and Android ID pair as
        // startFingerPayPassword.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.deleteFingerPay(token,androidId ), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.deleteFingerPasswordSuccess(model);
            }
        });
    }
}
