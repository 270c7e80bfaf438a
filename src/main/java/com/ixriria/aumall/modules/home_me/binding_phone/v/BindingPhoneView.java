/*
 * Success callbacks the phone-binding presenter invokes for sending a code, changing the number,
 * binding a number and fetching a jump URL. getJumpUrlSuccess does nothing by default.
 */
package com.ixriria.aumall.modules.home_me.binding_phone.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.binding_phone.m.BindingPhoneModel;

public interface BindingPhoneView extends BaseView {
    /**
     * 发送短信验证码成功
     */
    void sendSMSCodeSuccess(BaseModel baseModel);

    /**
     * 更新手机号成功
     */
    void updateMobileSuccess(BaseModel baseModel);


    default void getJumpUrlSuccess(BaseModel<String> model) {

    }

    void  newBindingMobileSuccess(BaseModel<BindingPhoneModel> model);

}
