/*
 * Robolectric tests of the store page and its edit screen. The first test follows the page's
 * detail click to an intent, feeds that intent to StoreDetailActivity, edits one field, and checks
 * the update request before taking a second page request. The second test checks that saving
 * before the store info has loaded sends no update.
 */
package com.ixriria.aumall.modules.home_me.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

/** J35: my store: its page, editing it, and the page reloading after the edit. */
@RunWith(RobolectricTestRunner.class)
public class StoreIntroActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * This path is taken twice in the first test, once at start and once after the update.
     */
    private static final String MESSAGE = "/app/user/shop/getShopMessage";

    @Test
    public void ownerEditsTheStoreAndItsPageReloads() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("token", "t");
        sp.put("invitation_code", "S1");
        String intro = "{\"code\":0,\"msg\":\"\",\"data\":{\"code\":\"S1\",\"shopName\":\"Tea House\",\"showUpdateShopMessage\":1}}";
        shop.reply(MESSAGE, intro);
        StoreIntroActivity page = Robolectric.buildActivity(StoreIntroActivity.class).setup().get();
        // The first request is taken so that the take at the end has to be a second request.
        shop.take(MESSAGE);
        TextView name = page.findViewById(R.id.store_name);
        ShopServer.idleUntil(() -> "Tea House".contentEquals(name.getText()));
        assertEquals("我的店铺", page.baseTitle.getText().toString());

        page.findViewById(R.id.store_detail).performClick();
        // Robolectric does not start the next activity itself, so the captured intent is passed to
        // buildActivity to give the detail screen the same extras.
        Intent toDetail = shadowOf(page).getNextStartedActivity();
        shop.reply("/app/user/shop/info", "{\"code\":0,\"msg\":\"\",\"data\":{\"shopId\":12,\"shopName\":\"Tea House\",\"userName\":\"Ann\","
                + "\"mobile\":\"13800000000\",\"wechatCode\":\"wx1\",\"description\":\"fresh\"}}");
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, toDetail).setup().get();
        shop.take("/app/user/shop/info");
        TextView wechat = detail.findViewById(R.id.wechat_num);
        // Waiting for "wx1" makes sure the info reply has filled the form before it is edited.
        ShopServer.idleUntil(() -> "wx1".contentEquals(wechat.getText()));

        // Only the wechat field is changed. The other fields are expected to go out as they came
        // in the info reply.
        wechat.setText("wx2");
        shop.reply("/app/user/shop/update", "{\"code\":0,\"msg\":\"\"}");
        detail.findViewById(R.id.text_sure).performClick();
        HttpUrl update = shop.take("/app/user/shop/update").getRequestUrl();
        // shopId 12 comes from the info reply, and the name parameter holds its userName, "Ann".
        assertEquals("12", update.queryParameter("shopId"));
        assertEquals("wx2", update.queryParameter("wechatCode"));
        assertEquals("Tea House", update.queryParameter("shopName"));
        assertEquals("Ann", update.queryParameter("name"));
        // This second request for the store message is the page reloading after the edit.
        shop.take(MESSAGE);
    }

    @Test
    public void savingBeforeTheStoreInfoHasComeSendsNothing() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // The activity gets no extras and no info reply, so the info request fails.
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class).setup().get();
        shop.take("/app/user/shop/info");
        // The error toast naming shop/info shows that the failure has been handled before the tap.
        ShopServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("shop/info"));

        detail.findViewById(R.id.text_sure).performClick();
        assertEquals(0, shop.count("/app/user/shop/update"));
    }
}
