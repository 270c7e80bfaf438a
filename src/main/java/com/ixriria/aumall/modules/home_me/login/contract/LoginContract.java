/*
 * Declares the login screen's view callbacks and a presenter that sends login, registration,
 * SMS-code and chat-address requests through the shared apiService. Each presenter method
 * subscribes a BaseObserver tied to the view through addDisposable. Only onSuccess is overridden,
 * and it passes the whole BaseModel unchanged to the matching view callback, so other outcomes are
 * left to BaseObserver. The view is given at construction, and every result reaches the screen
 * through baseView.
 */
package com.ixriria.aumall.modules.home_me.login.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.im.bean.ChatAddress;

public interface LoginContract {

    interface View extends BaseView {

        void loginSuccess(BaseModel<LoginTokenModel> data);

        void getChatIpAndPortSuccess(BaseModel<ChatAddress> data);

        /**
         * Empty default so views that never request an SMS code need not implement it.
         */
        default void sendSMSCodeSuccess(BaseModel data) {
        }

        /**
         * Empty default, so only views that call newRegister have to handle its token result.
         */
        default void newRegisterSuccess(BaseModel<LoginTokenModel> data) {
        }
    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public void login(String phone, String password, String areaCode) {
            addDisposable(apiService.login(phone, password, areaCode), new BaseObserver<BaseModel<LoginTokenModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LoginTokenModel> loginTokenModelBaseModel) {
                    baseView.loginSuccess(loginTokenModelBaseModel);
                }
            });
        }

        public void getChatIpAndPort() {
            addDisposable(apiService.getChatIpAndPort(), new BaseObserver<BaseModel<ChatAddress>>(baseView) {
                @Override
                public void onSuccess(BaseModel<ChatAddress> chatAddressBaseModel) {
                    baseView.getChatIpAndPortSuccess(chatAddressBaseModel);
                }
            });
        }

        /**
         * Registration sends the SMS code together with the credentials, so getSmsCode must have
         * been called first for the user to have a code.
         */
        public void newRegister(String phone, String password, String areaCode, String smsCode) {
            addDisposable(apiService.newRegister(phone, password, areaCode, smsCode), new BaseObserver<BaseModel<LoginTokenModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LoginTokenModel> loginTokenModelBaseModel) {
                    baseView.newRegisterSuccess(loginTokenModelBaseModel);
                }
            });
        }

        public void getSmsCode(String phone, int type, String areaCode) {
            // The response is typed as raw BaseModel because only success matters here, not a
            // payload type.
            addDisposable(apiService.sendSmsCode(phone, type, areaCode), new BaseObserver<BaseModel>(baseView) {
                @Override
                public void onSuccess(BaseModel baseModel) {
                    baseView.sendSMSCodeSuccess(baseModel);

                }
            });
        }
    }
}
