/*
 * Robolectric tests for the order list screen and the logistics screen. Each test stores a login
 * token, registers canned JSON replies on ShopServer paths, builds the activity and then waits on
 * its rendered view tree. The helper withText finds labels in that tree, and intents read back
 * through the activity's shadow show where each row button leads. The cases are a normal
 * to-receive order, a package with no traces, a row with a null button entry, and a first page
 * with no list.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsActivity;
import com.ixriria.aumall.modules.order.apply_return_goods.ApplyReturnGoodsActivity;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14 (and the J16 entry): my orders in the to-receive tab, with the row's logistics and after-sale buttons. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private static final String LIST = "/app/order/order/order/listNew";

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Searches depth first from view for the first TextView whose text equals text, and returns
     * null if there is none. Buttons match as well, because Button extends TextView. contentEquals
     * compares the CharSequence itself, so styled text is matched by its characters.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void toReceiveTabListsTheOrdersAndItsButtonsOpenLogisticsAndAfterSale() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // One order with id 9 and number N1. Its btnList supplies the row buttons clicked below,
        // and id 9 is the value both of those buttons must pass on.
        shop.reply(LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"id\":9,"
                + "\"orderNo\":\"N1\",\"orderStatus\":\"待收货\",\"orderAmount\":12.50,\"costPoint\":0,\"sum\":1,\"auOrderGoodsList\":[],"
                + "\"btnList\":[{\"type\":4,\"status\":1},{\"type\":6,\"status\":1}]}]}}");
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class,
                new Intent().putExtra("ordersType", "待收货")).setup().get();
        String status = null;
        // Reads at most five recorded list requests and stops at the first whose status query
        // parameter is 8, so list requests with other statuses that came earlier are passed over.
        // If none of the five carries it, the assertion below fails.
        for (int i = 0; i < 5 && !"8".equals(status); i++) {
            status = shop.take(LIST).getRequestUrl().queryParameter("status");
        }
        assertEquals("8", status);
        View root = orders.getWindow().getDecorView();
        // The reply is handled asynchronously, so the test idles until both the order number and
        // the after-sale label are drawn before it clicks anything.
        ShopServer.idleUntil(() -> withText(root, "订单号:N1") != null && withText(root, "申请售后") != null);

        withText(root, "查看物流").performClick();
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the after-sale start.
        Intent logistics = shadowOf(orders).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // The same order id is passed here as a String, but as an int extra to the after-sale
        // screen below.
        assertEquals("9", logistics.getStringExtra("orderId"));

        withText(root, "申请售后").performClick();
        Intent afterSale = shadowOf(orders).getNextStartedActivity();
        assertEquals(ApplyReturnGoodsActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals(9, afterSale.getIntExtra("orderId", 0));
    }

    @Test
    public void packageWithoutTracesShowsTheNoTracePlaceholder() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // One package, plus a last-info reply that names a carrier but holds no traces. The screen
        // must still show the package name and the no-trace placeholder.
        shop.reply("/app/order/logistics/deliverydoc/messsageList", "{\"code\":0,\"msg\":\"\",\"data\":[{\"shipmentId\":5,\"type\":1,"
                + "\"orderNo\":\"N1\",\"name\":\"包裹1\"}]}");
        shop.reply("/app/order/logistics/deliverydoc/messsageLastInfo", "{\"code\":0,\"msg\":\"\",\"data\":{\"freightName\":\"顺丰\"}}");
        LookLogisticsActivity logistics = Robolectric.buildActivity(LookLogisticsActivity.class,
                new Intent().putExtra("orderId", "9")).setup().get();
        View root = logistics.getWindow().getDecorView();
        ShopServer.idleUntil(() -> withText(root, "包裹1") != null && withText(root, "暂无物流轨迹信息") != null);
    }

    @Test
    public void aGoodsRowWithoutRefundTypeAndANullButtonStillShowTheOrderAndItsLaterButtons() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // The goods entry has no refundType, and btnList starts with null. The wait below passes
        // only if that null entry is skipped and the button after it still renders as the
        // logistics label.
        shop.reply(LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"id\":9,"
                + "\"orderNo\":\"N1\",\"orderStatus\":\"待收货\",\"orderAmount\":12.50,\"costPoint\":0,\"sum\":1,"
                + "\"auOrderGoodsList\":[{\"goodsName\":\"G1\",\"goodsNums\":1,\"realPrice\":12.50}],"
                + "\"btnList\":[null,{\"type\":4,\"status\":1}]}]}}");
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class,
                new Intent().putExtra("ordersType", "待收货")).setup().get();
        View root = orders.getWindow().getDecorView();
        ShopServer.idleUntil(() -> withText(root, "订单号:N1") != null && withText(root, "查看物流") != null);
    }

    @Test
    public void aFirstPageWithoutAListShowsTheRecommendations() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // A first page with totalCount 0 and list null.
        shop.reply(LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":0,\"list\":null}}");
        Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("ordersType", "待收货")).setup();
        // Taking a request on the recommendations path is this test's only check: it shows the
        // empty first page led the screen to ask for recommended goods.
        shop.take("/app/goods/goodsDetail/goods/guessYourLike");
    }
}
