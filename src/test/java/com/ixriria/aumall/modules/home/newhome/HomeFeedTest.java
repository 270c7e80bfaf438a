/*
 * Builds MainActivity against canned appHome and label list replies, then waits for the store
 * name, a label's goods and a channel icon to appear on the home tab. The shown helper waits until
 * a view with the given id exists and has exactly the expected text, then returns it. Both tests
 * pause the Choreographer before building the activity, and register every reply first.
 */
package com.ixriria.aumall.modules.home.newhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.time_goods.TimeGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J5: the home tab shows the store, a channel icon and a label's goods from the shop server; the icon opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * The lookup is repeated inside the condition because the view may not exist yet when waiting
     * starts.
     */
    private static TextView shown(MainActivity main, int id, String text) {
        ShopServer.idleUntil(() -> main.findViewById(id) != null
                && text.equals(((TextView) main.findViewById(id)).getText().toString()));
        return main.findViewById(id);
    }

    @Test
    public void homeShowsTheStoreAChannelAndLabelGoods() {
        // frames wait for their time as on a device: the app bar's listener asks for a layout on every offset change
        ShadowChoreographer.setPaused(true);
        // One adType 44 icon section with one icon of type times, plus a single label with id 7.
        shop.reply("/app/frontal/index/homepage/appHome", "{\"code\":0,\"msg\":\"\",\"data\":{"
                + "\"homeUserData\":{\"userLogo\":\"logo.png\",\"shopName\":\"Au Store\",\"description\":\"Fresh daily\"},"
                + "\"sectionList\":[{\"adType\":44,\"picList\":[{\"picList\":[{\"pic\":\"i.png\",\"type\":\"times\",\"showName\":\"限时抢购\"}]}]}],"
                + "\"labelList\":[{\"id\":7,\"name\":\"Hot\"}]}}")
                .reply("/app/goods/label/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,"
                        + "\"list\":[{\"id\":11,\"productId\":12,\"name\":\"Tea\",\"goodsType\":\"normal\",\"sellPrice\":2}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The label goods request uses the id of the first label from appHome.
        assertEquals("7", shop.take("/app/goods/label/list").getRequestUrl().queryParameter("labelId"));
        shown(main, R.id.text_store_name, "Au Store");
        shown(main, R.id.text_goods_name, "Tea");
        shown(main, R.id.text_icon_name, "限时抢购");
        // An icon of type times must start TimeGoodsActivity.
        main.findViewById(R.id.image_icon).performClick();
        Intent channel = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeGoodsActivity.class.getName(), channel.getComponent().getClassName());
    }

    @Test
    public void anIconRowWithNoIconsLeavesTheOtherRowsShown() {
        ShadowChoreographer.setPaused(true);
        // The first icon group has an empty picList. The test checks that the icon from the second
        // group and the store name still show.
        shop.reply("/app/frontal/index/homepage/appHome", "{\"code\":0,\"msg\":\"\",\"data\":{"
                + "\"homeUserData\":{\"userLogo\":\"logo.png\",\"shopName\":\"Au Store\"},"
                + "\"sectionList\":[{\"adType\":44,\"picList\":[{\"picList\":[]},"
                + "{\"picList\":[{\"pic\":\"i.png\",\"type\":\"times\",\"showName\":\"限时抢购\"}]}]}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shown(main, R.id.text_store_name, "Au Store");
        shown(main, R.id.text_icon_name, "限时抢购");
    }
}
