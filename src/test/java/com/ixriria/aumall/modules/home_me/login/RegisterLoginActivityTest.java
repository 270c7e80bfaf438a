/*
 * Tests the two login screens against canned ShopServer replies: SMS-code login and password
 * login. The second test also shows what a successful login must leave in SPUtils, and that a
 * later request from a presenter sends the stored token and user id as headers. Each test fills
 * the form, ticks the checkbox, sends, and waits for the screen to finish before it reads the
 * stored session.
 */
package com.ixriria.aumall.modules.home_me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.login.contract.LoginContract;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** J2: phone + SMS code log in (registering if needed), and the password log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void freshClicks() {
        // Resets ClickDebounce before each test, so its state carries nothing from an earlier test
        // into this one's performClick calls.
        ClickDebounce.reset();
    }

    private static final String SMS = "/app/member/login/register/sendSmsNew";
    /**
     * The success reply shared by both tests; its fields map to the SPUtils values checked below:
     * token, userId, username to userName, member to vip_number, code to invitation_code and
     * isGuanLian to is_guan_lian.
     */
    private static final String LOGGED_IN = "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"tok-1\",\"userId\":\"77\","
            + "\"username\":\"Ann\",\"member\":\"3\",\"code\":\"INV9\",\"isGuanLian\":1}}";

    @Test
    public void smsCodeThenLoginSendsPhoneAndCode() {
        RegisterLoginActivity screen = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000000");
        shop.reply(SMS, "{\"code\":0,\"msg\":\"发送成功\"}");
        screen.findViewById(R.id.tv_get_sms_code).performClick();
        // The SMS request carries mobile, type 1 and areaCode +86 as query parameters.
        HttpUrl sms = shop.take(SMS).getRequestUrl();
        assertEquals("13800000000", sms.queryParameter("mobile"));
        assertEquals("1", sms.queryParameter("type"));
        assertEquals("+86", sms.queryParameter("areaCode"));
        TextView codeButton = screen.findViewById(R.id.tv_code);
        // The code button turns disabled once the SMS request has been answered.
        ShopServer.idleUntil(() -> !codeButton.isEnabled());

        ((EditText) screen.findViewById(R.id.ed_code)).setText("4321");
        screen.findViewById(R.id.checkbox_checked).performClick();
        shop.reply("/app/member/login/register/newRegister", LOGGED_IN);
        screen.findViewById(R.id.btn_login).performClick();
        RecordedRequest login = shop.take("/app/member/login/register/newRegister");
        assertEquals("POST", login.getMethod());
        assertEquals("13800000000", login.getRequestUrl().queryParameter("mobile"));
        // The code goes in the "msg" query parameter of a POST, not in the body.
        assertEquals("4321", login.getRequestUrl().queryParameter("msg"));
        ShopServer.idleUntil(screen::isFinishing);
        assertEquals("tok-1", SPUtils.getToken());
    }

    /** The rule every logged-in job rests on: login stores the session in SPUtils, and later requests carry it. */
    @Test
    public void passwordLoginStoresTheSessionForLaterRequests() {
        SPUtils sp = SPUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Seeds login_flag so the test can check that a successful login resets it to an empty
        // string.
        sp.put("login_flag", "goods");
        LoginNewActivity screen = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ed_phone)).setText(" 13900000000 ");
        ((EditText) screen.findViewById(R.id.ed_code)).setText("secret");
        screen.findViewById(R.id.checkbox_checked).performClick();
        shop.reply("/app/member/login/register/newRegister", LOGGED_IN);
        screen.findViewById(R.id.btn_login).performClick();
        HttpUrl login = shop.take("/app/member/login/register/newRegister").getRequestUrl();
        assertEquals("secret", login.queryParameter("password"));
        ShopServer.idleUntil(screen::isFinishing);

        assertEquals("tok-1", SPUtils.getToken());
        assertEquals("77", SPUtils.getUserId());
        assertEquals("Ann", sp.getString("userName"));
        assertEquals("3", sp.getString("vip_number"));
        assertEquals("INV9", sp.getString("invitation_code"));
        assertEquals(1, sp.getInt("is_guan_lian"));
        assertEquals("13900000000", sp.getString("phone"));
        assertEquals("", sp.getString("login_flag"));

        // A presenter built after login must take the token and userId headers from the stored
        // session; the code, type and area values passed here are not checked.
        new LoginContract.Presenter(screen).getSmsCode("1", 1, "+86");
        RecordedRequest next = shop.take(SMS);
        assertEquals("tok-1", next.getHeader("token"));
        assertEquals("77", next.getHeader("userId"));
    }
}
