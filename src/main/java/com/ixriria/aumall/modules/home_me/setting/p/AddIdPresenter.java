/*
 * Sends the add-account request with mobile, password and area code, and passes the server's reply
 * to the view. The request runs through addDisposable with a BaseObserver whose onSuccess forwards
 * the model to addManagerIdSuccess.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.view.AddManageIdView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class AddIdPresenter extends BasePresenter<AddManageIdView> {
    public AddIdPresenter(AddManageIdView baseView) {
        super(baseView);
    }


    public void addManageId(String mobile, String pwd, String areacodes) {
        // A null or empty stored token is sent as "", so the request still goes out.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // Map keys are the server's form names; the areacodes argument goes out as "areaCode".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", pwd);
        map.put("areaCode", areacodes);
        addDisposable(apiService.addManagerId(token, map), new BaseObserver<BaseModel<AddManagerIdModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddManagerIdModel> model) {
                baseView.addManagerIdSuccess(model);
            }
        });
    }
}
