/*
 * Drives three shop screens against ShopServer, whose reply sets a canned JSON body for a request
 * path and whose take hands back the request recorded for that path. Each test sets its replies,
 * builds the activity with Robolectric, waits with ShopServer.idleUntil until the view it needs is
 * bound, then checks the shown text and the query parameters the screen sent. The flash-sale test
 * chains three steps on one screen: a slot tab, that slot's goods request, and a reminder that
 * changes the good's button.
 */
package com.ixriria.aumall.modules.time_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.Juhuasuan.JuHuaSuanActivity;
import com.ixriria.aumall.modules.home.sell_well_goods.SellWellGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;

/** J8: the flash sale shows its time slots, each slot's goods, and takes a reminder for goods not yet on sale; 聚划算 lists its goods at their activity price. */
@RunWith(RobolectricTestRunner.class)
public class TimeGoodsTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void aSlotListsItsGoodsAndAReminderIsSet() {
        // All three replies are set before the activity is built, so each is in place whenever the
        // screen asks; the slot's startTime comes back in the list request and agpId 33 in the
        // reminder request.
        shop
                .reply("/app/activity/goods/timeList", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "[{\"startTime\":\"2030-03-05 10:00:00\",\"times\":3600,\"titleWork\":\"即将开抢\"}]}")
                .reply("/app/activity/goods/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                        + "[{\"id\":5,\"productId\":6,\"agpId\":33,\"activityType\":1,\"storeNums\":8,\"name\":\"限时面霜\","
                        + "\"activityNewPrice\":59,\"activityGrayPrice\":99,\"sellNum\":0}]}}")
                .reply("/app/activity/goods/remind", "{\"code\":0,\"msg\":\"\",\"data\":\"ok\"}");
        TimeGoodsActivity sale = Robolectric.buildActivity(TimeGoodsActivity.class).setup().get();

        TabLayout tabs = sale.findViewById(R.id.taglayout_title);
        // Tabs appear only after the timeList reply is handled; one slot in the reply means
        // exactly one tab.
        ShopServer.idleUntil(() -> tabs.getTabCount() == 1);
        TextView slot = tabs.getTabAt(0).getCustomView().findViewById(R.id.text_small_title);
        assertEquals("即将开抢", slot.getText().toString());
        assertEquals("2030-03-05 10:00:00",
                shop.take("/app/activity/goods/list").getRequestUrl().queryParameter("startTime"));

        RecyclerView goods = sale.findViewById(R.id.my_recycler_view);
        // The test expects the single good at adapter position 1, so anything added ahead of it in
        // the adapter moves this index.
        ShopServer.idleUntil(() -> goods.findViewHolderForAdapterPosition(1) != null);
        TextView button = goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_button_text);
        assertEquals("提醒我", button.getText().toString());
        button.performClick();
        // The reminder names the good by agpId 33, not by its id 5 or productId 6.
        assertEquals("33", shop.take("/app/activity/goods/remind").getRequestUrl().queryParameter("agpId"));
        // The holder is looked up again on each poll because the row may be rebound after the
        // reply; the button must both read the set text and be disabled.
        ShopServer.idleUntil(() -> {
            TextView now = goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_button_text);
            return "已设置提醒".contentEquals(now.getText()) && !now.isEnabled();
        });
    }

    @Test
    public void juHuaSuanShowsTheActivityPrice() {
        // activityPrice 59 differs from the gray price 99 and the vip price 79, so the check below
        // shows which field the list uses.
        shop.reply("/app/goods/JuHuaSuan/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                + "[{\"id\":5,\"productId\":6,\"name\":\"聚划算面霜\",\"activityPrice\":59,\"activityGrayPrice\":99,\"vipPrice\":79}]}}");
        JuHuaSuanActivity juHuaSuan = Robolectric.buildActivity(JuHuaSuanActivity.class).setup().get();

        RecyclerView goods = juHuaSuan.findViewById(R.id.recycler_view);
        // Until the goods arrive, position 0 holds the list's empty view.
        ShopServer.idleUntil(() -> goods.findViewHolderForAdapterPosition(0) != null
                && goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_price) != null);
        TextView price = goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_price);
        assertEquals("¥59.00", price.getText().toString());
    }

    @Test
    public void aBestSellersCartDialogOffersItsSpecsAndAsksForTheChosenOne() {
        // The one spec's value, 50ml,100ml, is expected to offer two options.
        shop.reply("/app/goods/goodsDetail/goods/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                + "[{\"id\":5,\"productId\":6,\"name\":\"畅销面霜\",\"sellPrice\":99,\"storeNums\":8,"
                + "\"specArrayEntityList\":[{\"id\":1,\"name\":\"容量\",\"type\":\"1\",\"value\":\"50ml,100ml\"}]}]}}");
        SellWellGoodsActivity sellWell = Robolectric.buildActivity(SellWellGoodsActivity.class).setup().get();

        RecyclerView goods = sellWell.findViewById(R.id.recycler);
        ShopServer.idleUntil(() -> goods.findViewHolderForAdapterPosition(1) != null);
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_add_shop).performClick();
        // Child 1 of the spec view is taken as the option row and its child 1 as the second
        // option, 100ml, so the next click depends on the dialog's view order.
        ViewGroup specs = ShadowDialog.getLatestDialog().findViewById(R.id.shopping_select_view);
        ((ViewGroup) specs.getChildAt(1)).getChildAt(1).performClick();

        // Picking an option sends the update with no further button; it names the good by id 5,
        // not productId 6.
        HttpUrl asked = shop.take("/app/goods/goodsDetail/goods/updateGoodsSpec").getRequestUrl();
        assertEquals("5", asked.queryParameter("goodsId"));
        // The goodsSpec value is also the failure message, so a miss shows what was sent.
        assertTrue(asked.queryParameter("goodsSpec"), asked.queryParameter("goodsSpec").contains("100ml"));
    }
}
