/*
 * Callbacks for the payment password screen, one for each server request, each given the full
 * reply. They cover whether a password exists, the phone list, the password steps, SMS codes and
 * fingerprint payment.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;

import java.util.List;

public interface PayPasswordView extends BaseView {

    void getIsHavePayPassword(BaseModel<HavePayPasswordModel> baseModel);

    void getPhoneListSuccess(BaseModel<List<MobileModel>> baseModel);

    void checkPayPasswordSuccess(BaseModel<String> baseModel);

    void deleteFingerPasswordSuccess(BaseModel<String> baseModel);

    void setPayPasswordSuccess(BaseModel<String> baseModel);

    void updatePayPasswordSuccess(BaseModel<String> baseModel);

    void resetPayPasswordSuccess(BaseModel<String> baseModel);

    /**
     * This callback takes a raw BaseModel, so its payload has no declared type.
     */
    void sendSMSCodeSuccess(BaseModel baseModel);

    void startFingerPasswordSuccess(BaseModel<String> baseModel);
}
