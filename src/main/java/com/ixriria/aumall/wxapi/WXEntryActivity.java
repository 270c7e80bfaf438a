package com.ixriria.aumall.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.binding_phone.BindingPhoneActivity;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.wxapi.m.WeiXinModel;
import com.ixriria.aumall.wxapi.p.WeixinLoginPresenter;
import com.ixriria.aumall.wxapi.v.WeixinLoginSuccessView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity back (by its fixed name in the app package) after a login, a share or
 * the mini program's pay, whose extMsg (the app's JSON) opens MainActivity.
 * A granted login sends its code to the server; the session it returns is posted as a WeiXinModel
 * with message "weixinLoginSuccess" for the login screens. An account without a bound phone number
 * goes to phone binding first.
 */
public class WXEntryActivity extends BaseActivity<WeixinLoginPresenter> implements IWXAPIEventHandler, WeixinLoginSuccessView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected WeixinLoginPresenter createPresenter() {
        return new WeixinLoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWeChatIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWeChatIntent(intent);
    }

    private void handleWeChatIntent(Intent intent) {
        if (MyAumallApp.api == null) {
            MyAumallApp.api = WXAPIFactory.createWXAPI(this, MyAumallApp.APP_ID, true);
        }
        if (!MyAumallApp.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            String udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            presenter.weiXinLogin(udid, code);
            return;
        }
        if (resp instanceof WXLaunchMiniProgram.Resp && !TextUtils.isEmpty(((WXLaunchMiniProgram.Resp) resp).extMsg)) {
            MainActivity.launchActivity(this, ((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errStr != null) {
            ToastUtils.showMsg(resp.errStr);
        }
        finish();
    }

    @Override
    public void weixinLoginSuccess(BaseModel<WeiXinModel> model) {
        WeiXinModel weiXinModel = model.getData();
        if (weiXinModel != null) {
            weiXinModel.setMessage("weixinLoginSuccess");
            EventBus.getDefault().post(weiXinModel);
        }
        finish();
    }

    /**
     * A reply that carries the WeChat account but no session means the phone number is still to be
     * bound.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        if (model.getData() instanceof WeiXinModel) {
            BindingPhoneActivity.launchActivity((WeiXinModel) model.getData(), this);
        } else {
            ToastUtils.showMsg(model.getMsg());
        }
        finish();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        finish();
    }
}
