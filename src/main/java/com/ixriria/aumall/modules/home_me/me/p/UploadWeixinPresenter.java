/*
 * Reads the user's own Weixin code from the server and uploads a new one. Each method fetches the
 * token from SPUtils first and forwards the wrapped string response to its own view callback.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.v.UpLoadWeixinView;
import com.ixriria.aumall.utils.SPUtils;

public class UploadWeixinPresenter extends BasePresenter<UpLoadWeixinView> {

    public UploadWeixinPresenter(UpLoadWeixinView baseView) {
        super(baseView);
    }

    public void getOwnWeiXinCode(){
        String token = SPUtils.getToken();
        // A null or empty stored token becomes "", so the API receives a non-null string; a
        // logged-out user sends "" rather than null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getOwnWeiXinCode(token), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.getWeiXinCodeDataSuccess(data);
            }
        });
    }

    public void uploadWeiXinCode(String weixinCodeStr){
        String token = SPUtils.getToken();
        // Applies the same empty-token normalisation as getOwnWeiXinCode before the upload.
        // weixinCodeStr is passed through unchecked.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.uploadWeiXinCode(token,weixinCodeStr), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.uploadWeiXinCodeSuccess(data);
            }
        });
    }
}
