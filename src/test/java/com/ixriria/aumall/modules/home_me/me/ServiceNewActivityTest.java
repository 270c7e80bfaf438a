/*
 * Tests the customer-service page with ShopServer replies for the customer path: a full reply, and
 * one whose data is null. The greeting, the fields left blank or missing and the copy button are
 * checked after idleUntil has let the reply reach the screen.
 */
package com.ixriria.aumall.modules.home_me.me;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.me.activity.ServiceNewActivity;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: the customer-service page: the user's service contacts, with defaults for what the server leaves out. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNewActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    @Test
    public void serviceContactsShowAndThePhoneIsCopied() {
        // A token is stored first; both tests set one before the page loads.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // weixin comes back empty and no title is sent, so the screen must fall back for both.
        shop.reply("/app/member/center/customer", "{\"code\":0,\"msg\":\"\",\"data\":{\"username\":\"Ann\",\"mobile\":\"400-800-1\",\"weixin\":\"\"}}");
        ServiceNewActivity screen = Robolectric.buildActivity(ServiceNewActivity.class).setup().get();
        TextView hello = screen.findViewById(R.id.text_user_name);
        // The greeting is "Hi " followed by the username from the reply.
        ShopServer.idleUntil(() -> "Hi Ann".contentEquals(hello.getText()));
        assertEquals("400-800-1", ((TextView) screen.findViewById(R.id.text_mobile)).getText().toString());
        // An empty weixin value hides its whole row rather than showing a blank one.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_weixin).getVisibility());
        // With no title from the server, the title comes from the xiongmaoguanjia string resource.
        assertEquals(screen.getString(R.string.xiongmaoguanjia),
                ((TextView) screen.findViewById(R.id.text_service_title)).getText().toString());

        // Copying puts the plain mobile text as the first item of the primary clip.
        screen.findViewById(R.id.button_copy_mobile).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noServiceDataStillGreetsTheUser() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply("/app/member/center/customer", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        ServiceNewActivity screen = Robolectric.buildActivity(ServiceNewActivity.class).setup().get();
        TextView hello = screen.findViewById(R.id.text_user_name);
        // With null data the greeting still shows, as "Hi " with nothing after it.
        ShopServer.idleUntil(() -> "Hi ".contentEquals(hello.getText()));
    }
}
