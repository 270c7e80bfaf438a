/*
 * Feeds WXEntryActivity hand-built WeChat responses through onResp and checks what follows: the
 * loginForWx request and the stored login, a detour to BindingPhoneActivity when the server
 * answers code 202, the two code buttons' countdowns there, and a mini-program result handed to
 * MainActivity. Replies are set per path on ShopServer and the recorded requests are taken back to
 * check their parameters. ClickDebounce is reset before each test so click state from one test
 * cannot carry into the next.
 */
package com.ixriria.aumall.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.binding_phone.BindingPhoneActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.HttpUrl;

/** J3: what the app does once WeChat hands back the auth code. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    /**
     * Login data shared by the success reply and the code 202 reply; its token and userId are the
     * values the tests expect stored.
     */
    private static final String WX_USER = "{\"token\":\"wx-tok\",\"userId\":\"88\",\"member\":\"1\",\"code\":\"C8\",\"isGuanLian\":0}";

    private static final String WX_LOGIN = "/app/member/member/member/loginForWx";

    /**
     * Builds the entry activity and hands it a successful SendAuth.Resp (errCode 0) carrying the
     * given code, as WeChat's callback would; the activity is returned so callers can read what it
     * started.
     */
    private static WXEntryActivity authorised(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void weChatCodeLogsInOnTheOpenLoginScreen() {
        // The login screen is opened first so the test can wait for the WeChat login to finish it.
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shop.reply(WX_LOGIN, "{\"code\":0,\"msg\":\"\",\"data\":" + WX_USER + "}");
        authorised("wx-code-1");
        HttpUrl url = shop.take(WX_LOGIN).getRequestUrl();
        assertEquals("wx-code-1", url.queryParameter("code"));
        // Token and user id are read only after the login screen finishes, since they come from
        // the reply's data.
        ShopServer.idleUntil(login::isFinishing);
        assertEquals("wx-tok", SPUtils.getToken());
        assertEquals("88", SPUtils.getUserId());
    }

    @Test
    public void accountWithoutPhoneIsBoundBeforeTheLoginCompletes() {
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        shop.reply(WX_LOGIN, "{\"code\":202,\"msg\":\"请绑定手机号\",\"data\":" + WX_USER + "}");
        WXEntryActivity entry = authorised("wx-code-2");
        shop.take(WX_LOGIN);
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll keeps it in the array
        // rather than asking twice.
        ShopServer.idleUntil(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
        assertEquals(BindingPhoneActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the started intent itself so its extras reach the binding screen.
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, next[0]).setup().get();
        ((EditText) bind.findViewById(R.id.edit_new_phone)).setText("13700000000");
        ((EditText) bind.findViewById(R.id.edit_new_code)).setText("5555");
        bind.findViewById(R.id.check_box_checked).performClick();
        // The reply is set before confirming, since the click sends the request.
        shop.reply("/app/member/user/user/newCheckBindingMobileSms", "{\"code\":0,\"msg\":\"\"}");
        bind.findViewById(R.id.button_sure).performClick();
        HttpUrl url = shop.take("/app/member/user/user/newCheckBindingMobileSms").getRequestUrl();
        assertEquals("13700000000", url.queryParameter("mobile"));
        // The SMS code travels as msg, not as code.
        assertEquals("5555", url.queryParameter("msg"));
        // Binding completes the pending WeChat login: the login screen finishes, the token from
        // the 202 reply is stored, and the bound number is saved under phone.
        ShopServer.idleUntil(login::isFinishing);
        assertEquals("wx-tok", SPUtils.getToken());
        assertEquals("13700000000", SPUtils.getInstance(bind).getString("phone"));
    }

    @Test
    public void changingThePhoneCountsDownOnlyTheCodeButtonPressedLast() {
        // Both code buttons use this one path, so each take is told apart only by its mobile.
        String sms = "/app/member/login/register/sendSmsNew";
        shop.reply(sms, "{\"code\":0,\"msg\":\"已发送\"}");
        Intent change = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class).putExtra("mobile", "13600000000");
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, change).setup().get();
        TextView oldCode = bind.findViewById(R.id.text_get_before_code);
        ShopServer.click(oldCode);
        assertEquals("13600000000", shop.take(sms).getRequestUrl().queryParameter("mobile"));
        ShopServer.idleUntil(() -> !oldCode.isEnabled());
        // Moving the main looper on by 61 seconds of fake time runs the countdown out with no real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(oldCode.isEnabled());

        ((EditText) bind.findViewById(R.id.edit_new_phone)).setText("13700000000");
        TextView newCode = bind.findViewById(R.id.text_get_new_code);
        ShopServer.click(newCode);
        assertEquals("13700000000", shop.take(sms).getRequestUrl().queryParameter("mobile"));
        ShopServer.idleUntil(() -> !newCode.isEnabled());
        // Pressing the new-code button must not restart the old button's countdown.
        assertTrue(oldCode.isEnabled());
    }

    @Test
    public void miniProgramPayAnswerOpensMainWithItsJson() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"type\":\"1\",\"value\":\"1\"}";
        entry.onResp(resp);
        // Read right after onResp with no idling, so the start has to happen within onResp.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(resp.extMsg, next.getStringExtra("wx_small_json"));
        assertTrue(entry.isFinishing());
    }
}
