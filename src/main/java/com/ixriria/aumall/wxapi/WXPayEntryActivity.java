/*
 * Receives the WeChat SDK's callback intents. Both onCreate and onNewIntent hand the intent to the
 * app-wide API object, which calls back onReq or onResp on this activity. A pay result becomes an
 * EventBus post on success and a toast otherwise. Each callback, and any intent the SDK cannot
 * read, ends with finish(), so the activity does not stay on screen.
 */
package com.ixriria.aumall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity back (by its fixed name in the app package) when a payment ends. A
 * successful payment is posted as "pay_success_weixin" for the pay screen.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWeChatIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this callback and not the one
        // that created the activity.
        setIntent(intent);
        handleWeChatIntent(intent);
    }

    private void handleWeChatIntent(Intent intent) {
        // Builds the shared API object when nothing has set it yet, so a callback can still be
        // parsed in that case.
        if (MyAumallApp.api == null) {
            MyAumallApp.api = WXAPIFactory.createWXAPI(this, MyAumallApp.APP_ID, true);
        }
        // handleIntent returns false for an intent the SDK cannot read; no callback follows, so
        // only this line closes the activity.
        if (!MyAumallApp.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type show nothing but still reach finish() below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(Constant.PAY_SUCCESS_WEIXIN);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showMsg("支付已取消");
            } else {
                ToastUtils.showMsg("支付失败");
            }
        }
        finish();
    }
}
