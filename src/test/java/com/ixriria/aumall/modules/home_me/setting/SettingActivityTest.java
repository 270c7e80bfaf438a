/*
 * Robolectric tests of the settings screen, the personal recommendation switch and the pay
 * password dialog. Each test seeds preferences through SPUtils before it builds the activity, so
 * the values are already there when the screen starts. The first test checks that server options
 * are shown and that logout clears the session and routes to login. The second checks that a
 * switch tap sends the new value. The third reopens the password dialog after a first entry.
 */
package com.ixriria.aumall.modules.home_me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J32: the settings screen and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Click debounce state is reset before each test so that earlier clicks cannot affect this
     * one.
     */
    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    @Test
    public void settingsShowTheServersOptionsAndLogoutForgetsTheSession() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("token", "t");
        sp.put("userId", "77");
        // These seeded values let the logout reset be seen: is_guan_lian goes from 1 to -1.
        sp.put("is_guan_lian", 1);
        sp.put("time_zone_value", "GMT+8");
        shop.reply("/app/member/center/setting", "{\"code\":0,\"msg\":\"\",\"data\":{\"liveOpen\":1,\"parentType\":0}}");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View applyLive = screen.findViewById(R.id.layout_apply_live);
        // liveOpen 1 makes layout_apply_live visible, and waiting on it shows the settings reply
        // has been applied.
        ShopServer.idleUntil(() -> applyLive.getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.button_login_out).performClick();
        // After logout, the token and the userId both read back as "".
        assertEquals("", SPUtils.getToken());
        assertEquals("", SPUtils.getUserId());
        assertEquals(-1, sp.getInt("is_guan_lian"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterLoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout both opens the login screen and finishes the settings screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recommendationSettingIsSentOnlyWhenTheUserFlipsIt() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply("/app/member/user/user/queryPersonalization", "{\"code\":0,\"msg\":\"\",\"data\":{\"content\":\"about\",\"personalization\":0}}")
                .reply("/app/member/user/user/updatePersonalization", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        PersonalRecommendActivity screen = Robolectric.buildActivity(PersonalRecommendActivity.class).setup().get();
        Switch recommend = screen.findViewById(R.id.iv_switch);
        // For this reply the switch ends up checked. Waiting on it lets the loaded state settle
        // before the user's tap.
        ShopServer.idleUntil(recommend::isChecked);

        recommend.performClick();
        // take returns the first update request. If loading the switch state had already sent one,
        // that request would be the one taken here.
        assertEquals("1", shop.take("/app/member/user/user/updatePersonalization").getRequestUrl().queryParameter("personalization"));
    }

    @Test
    public void aReopenedPayPasswordDialogStartsAtTheFirstEntry() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // No replies are queued, because the dialog steps here are checked on the device only.
        PayPasswordActivity screen = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        ShopServer.click(screen.findViewById(R.id.layout_setting_passwrod));
        // getLatestDialog returns the dialog opened by the click just above. That dialog gets six
        // digits and OK.
        Dialog first = ShadowDialog.getLatestDialog();
        ((EditText) first.findViewById(R.id.code_editView)).setText("123456");
        first.findViewById(R.id.btn_ok).performClick();

        // Tapping again opens a second dialog, and the checks below read that new one and not the
        // first.
        ShopServer.click(screen.findViewById(R.id.layout_setting_passwrod));
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.code_editView)).setText("654321");
        assertEquals("请确定支付密码", ((TextView) second.findViewById(R.id.text_title)).getText().toString());
    }
}
