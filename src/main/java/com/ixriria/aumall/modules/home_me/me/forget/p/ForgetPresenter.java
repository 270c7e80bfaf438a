/*
 * Extends the registration presenter, whose SMS-code request the activity reuses, and adds the
 * reset call. That call sends phone, password, the fixed value 4, code and country code through
 * apiService and hands a successful BaseModel to the view's forgetPasswordSuccess.
 */
package com.ixriria.aumall.modules.home_me.me.forget.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.modules.home_me.me.forget.v.ForgetView;
import com.ixriria.aumall.modules.home_me.register.p.RegFirstPresenter;

public class ForgetPresenter extends RegFirstPresenter<ForgetView> {

    public ForgetPresenter(ForgetView baseView){
        super(baseView);
    }

    public void forgetPasswordSuccess(String phone, String password, String code,String countryCode) {
        addDisposable(apiService.forgetPasswordSuccess(phone,password,4,code,countryCode), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.forgetPasswordSuccess(data);
            }
        });
    }
}
