/*
 * Opens the swap screen against a canned price reply and a canned order reply. It checks that both
 * requests carry the stored token, and that the price difference is shown with its bar visible.
 * Tapping the swap button must then start ChoicePayWayActivity with the new order number, type
 * "zhihuan" and the difference to pay.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.SPUtils;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: the swap screen prices the chosen goods, and a swap with a difference to pay goes to payment as "zhihuan". */
@RunWith(RobolectricTestRunner.class)
public class GoodsZhiHuanTest {

    private static final String PRICE = "/app/shop/cart/buycar/updateZhiHuanPrice";
    private static final String CREATE = "/app/shop/cart/buycar/createZhiHuanOrder";

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void pricedSwapOpensPaymentForTheDifference() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // priceDifAll 5 is what the screen shows, formatted to two places as "¥ 5.00".
        shop.reply(PRICE, "{\"code\":0,\"msg\":\"\",\"data\":{\"priceDifAll\":5,\"goodsOldList\":[],"
                        + "\"goodsReplacList\":[{\"goodsIdReplace\":3,\"num\":1,\"status\":1,\"goodsName\":\"G\",\"priceDif\":5}]}}")
                .reply(CREATE, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"orderNo\":\"Z1\",\"priceDif\":5}}");
        GoodsZhiHuanActivity swap = Robolectric.buildActivity(GoodsZhiHuanActivity.class).setup().get();
        assertEquals("t", shop.take(PRICE).getHeader("token"));
        ShopServer.idleUntil(() -> "¥ 5.00".contentEquals(swap.textPrice.getText()));
        assertEquals(View.VISIBLE, swap.layoutZhihuan.getVisibility());

        swap.findViewById(R.id.text_zhihuan).performClick();
        assertEquals("t", shop.take(CREATE).getHeader("token"));
        // The payment screen starts only after the create reply is handled, so the test waits for
        // it rather than reading it at once.
        ShopServer.idleUntil(() -> shadowOf(swap).peekNextStartedActivity() != null);
        Intent pay = shadowOf(swap).getNextStartedActivity();
        assertEquals(ChoicePayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("Z1", pay.getStringExtra("orderNo"));
        assertEquals("zhihuan", pay.getStringExtra("type"));
        // BigDecimal.equals compares scale, so the extra must be 5 as parsed from the reply, not
        // 5.00.
        assertEquals(new BigDecimal("5"), pay.getSerializableExtra("payMoney"));
    }
}
