/*
 * A Robolectric test that types an inviter code, taps confirm, and checks both the updateCode
 * request and the preferences the screen writes once the request succeeds.
 */
package com.ixriria.aumall.modules.home_me.setting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** J4: binding an inviter code. */
@RunWith(RobolectricTestRunner.class)
public class RelevanceInviteActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Click debounce state is reset before each test so that clicks from an earlier test cannot
     * affect this one.
     */
    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    @Test
    public void bindingAnInviterSendsTheCodeAndMarksTheUserLinked() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("token", "t");
        // Starting from -1 means the later value of 1 can only have been written by the screen.
        sp.put("is_guan_lian", -1);
        RelevanceInviteActivity screen = Robolectric.buildActivity(RelevanceInviteActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_invite_code)).setText("PARENT7");
        // The reply is queued after setup because the request is only made on tap.
        shop.reply("/app/member/user/user/updateCode", "{\"code\":0,\"msg\":\"\",\"data\":{\"code\":\"PARENT7\"}}");
        screen.findViewById(R.id.button_sure).performClick();

        RecordedRequest request = shop.take("/app/member/user/user/updateCode");
        // The token header carries the "t" seeded into preferences above.
        assertEquals("t", request.getHeader("token"));
        assertEquals("code=PARENT7", request.getBody().readUtf8());
        ShopServer.idleUntil(screen::isFinishing);
        assertEquals(1, sp.getInt("is_guan_lian"));
        // The stored invitation_code is the code from the reply's data.
        assertEquals("PARENT7", sp.getString("invitation_code"));
    }
}
