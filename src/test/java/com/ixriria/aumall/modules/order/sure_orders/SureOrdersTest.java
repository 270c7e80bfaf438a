/*
 * Robolectric tests for the order-confirm screen. logIn stores a token and registers ORDER as the
 * order-info reply. confirmAndSubmit builds the screen, checks the info request and the shown name
 * and price, ticks checkbox_request and clicks submit, then checks the submit request's token
 * header and form. Each test supplies its own submit reply, and nextStarted waits for the screen
 * that reply leads to: the pay screen when an amount is owed, the order list when it is 0. A
 * separate test swaps in an order with a gift to check the gift count.
 */
package com.ixriria.aumall.modules.order.sure_orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.order.mine_orders.MyOrdersActivity;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import okhttp3.mockwebserver.RecordedRequest;

/** J12: the order-confirm screen shows the server's order and submits it to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class SureOrdersTest {

    private static final String INFO = "/app/order/order/order/getOrderNewMsg";
    private static final String SUBMIT = "/app/order/order/order/addOrderToDb";
    /**
     * Order R1 with amount 12.345, an address and no goods; the third decimal shows how the screen
     * rounds.
     */
    private static final String ORDER = "{\"code\":0,\"msg\":\"\",\"data\":{\"orderId\":\"R1\",\"type\":1,\"orderAmount\":12.345,\"costPoint\":0,"
            + "\"isShowBuyer\":0,\"addressMsgNew\":{\"acceptName\":\"Li Lei\",\"mobile\":\"13900000000\",\"addressMsg\":\"1 Road\"},\"auOrderGoodsList\":[]}}";

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void logIn() {
                SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply(INFO, ORDER);
    }

    private SureOrdersActivity confirmAndSubmit() {
        Intent intent = new Intent().putExtra("orderId", "R1").putExtra("from", "");
        SureOrdersActivity screen = Robolectric.buildActivity(SureOrdersActivity.class, intent).setup().get();
        // The order id from the intent is sent as the id query parameter.
        assertEquals("R1", shop.take(INFO).getRequestUrl().queryParameter("id"));
        ShopServer.idleUntil(() -> screen.findViewById(R.id.tv_name) != null
                && "Li Lei".contentEquals(((TextView) screen.findViewById(R.id.tv_name)).getText()));
        // 12.345 is shown as 12.35, rounded with the half going up to two places.
        assertEquals("¥12.35", ((TextView) screen.findViewById(R.id.text_price)).getText().toString());

        ((CheckBox) screen.findViewById(R.id.checkbox_request)).setChecked(true);
        // The request checkbox is ticked first, and only then is the submit request expected to go
        // out.
        screen.findViewById(R.id.tv_sub_order).performClick();
        RecordedRequest submit = shop.take(SUBMIT);
        // The token header carries the value stored in logIn.
        assertEquals("t", submit.getHeader("token"));
        assertTrue(submit.getBody().readUtf8().contains("id=R1"));
        return screen;
    }

    private static Intent nextStarted(SureOrdersActivity screen) {
        // A one-slot array keeps the intent the wait found, since getNextStartedActivity removes
        // it.
        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void submittedOrderGoesToThePayScreenWithItsAmount() {
        shop.reply(SUBMIT, "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"N1\",\"orderId\":9,\"realAmount\":12.35}}");
        Intent pay = nextStarted(confirmAndSubmit());
        assertEquals(ChoicePayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("N1", pay.getStringExtra("orderNo"));
        // BigDecimal.equals also compares scale, so the extra must be exactly 12.35 with two
        // decimals, as realAmount gave it.
        assertEquals(new BigDecimal("12.35"), pay.getSerializableExtra("payMoney"));
        assertEquals("goods", pay.getStringExtra("type"));
    }

    @Test
    public void anOrderWithNothingToPayGoesToTheToShipList() {
        // realAmount 0 means nothing is owed, so the screen skips payment.
        shop.reply(SUBMIT, "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"N2\",\"orderId\":10,\"realAmount\":0}}");
        SureOrdersActivity screen = confirmAndSubmit();
        Intent next = nextStarted(screen);
        assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
        // The next screen is the order list with this ordersType, and the confirm screen finishes.
        assertEquals("待发货", next.getStringExtra("ordersType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void giftsWithoutAGiftTitleAreCounted() {
        // A second INFO reply, registered after the one from logIn, which adds one gift with nums
        // 1 and no gift title field.
        shop.reply(INFO, ORDER.replace("\"auOrderGoodsList\":[]", "\"auOrderGoodsList\":[],\"appGiftGoodsList\":[{\"goodsId\":3,\"goodsName\":\"Gift\",\"nums\":1}]"));
        SureOrdersActivity screen = Robolectric.buildActivity(SureOrdersActivity.class,
                new Intent().putExtra("orderId", "R1").putExtra("from", "")).setup().get();
        // The gift count label must read the text for one gift even though the order has no gift
        // title.
        ShopServer.idleUntil(() -> screen.findViewById(R.id.text_give_goods_size) != null
                && "赠品（共1件）".contentEquals(((TextView) screen.findViewById(R.id.text_give_goods_size)).getText()));
    }
}
