package com.ixriria.aumall.modules.home_me.binding_phone.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.binding_phone.m.BindingPhoneModel;
import com.ixriria.aumall.modules.home_me.binding_phone.v.BindingPhoneView;

/**
 * Runs the phone-binding requests and hands each successful reply to the BindingPhoneView.
 * Requests go through addDisposable so they are tracked with the presenter.
 */
public class BindingPhonePresenter extends BasePresenter<BindingPhoneView> {
    public BindingPhonePresenter(BindingPhoneView v) {
        super(v);
    }

    /**
     * 发送验证码
     *
     * @param mobile   手机号
     * @param type     验证码类型
     * @param areaCode 地区编号
     */
    public void getSmsCode(String mobile, int type, String areaCode) {
        // Sends no token, so a code can be requested before any account is signed in.
        addDisposable(apiService.sendSmsCode(mobile, type, areaCode), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.sendSMSCodeSuccess(baseModel);
            }
        });
    }

    /**
     * 换绑手机号
     *
     * @param newMobile 新绑定的手机号
     * @param newCode   新手机号发送的验证码
     * @param oldCode   原手机号发送的验证码
     * @param areaCode  区号
     */
    public void updatePhone(String newMobile, String newCode, String oldCode, String areaCode) {
        // Sends the token held by the base presenter together with the new number, the codes for
        // the new and the old number, and the area code.
        addDisposable(apiService.updateMobile(token, newMobile, newCode, oldCode, areaCode), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // 设置手机号成功
                baseView.updateMobileSuccess(baseModel);
            }
        });
    }

    /**
     * 绑定手机号
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param areaCode    区号
     */
    public void newBindPhone(String mobile, String code, String areaCode) {
        // Unlike updatePhone, a successful reply carries a BindingPhoneModel with the current and
        // other account's details.
        addDisposable(apiService.bindingMobileNew(token, mobile, code, areaCode), new BaseObserver<BaseModel<BindingPhoneModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BindingPhoneModel> model) {
                baseView.newBindingMobileSuccess(model);
            }
        });
    }

    /**
     * 获取跳转地址
     */
    public void getJumpUrl() {
        // The result goes to getJumpUrlSuccess, which does nothing unless the view overrides it.
        addDisposable(apiService.getJumpUrl(), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getJumpUrlSuccess(model);
            }
        });
    }
}
