/*
 * Robolectric tests of buying a VIP level and of recharge input. The first test lists two levels,
 * picks the second, ticks checkbox_checked and confirms. It then checks that createRecordNo gets
 * vipClassId 6 and that the payment intent carries the record number, the amount as a BigDecimal
 * and a type. The second test checks that a recharge amount of "." gets a message.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivityTest;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import okhttp3.mockwebserver.RecordedRequest;

/** J28: buying a VIP level, up to the hand-off to the payment screen (nothing answers "paid"). */
@RunWith(RobolectricTestRunner.class)
public class VipClassPriceActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void freshClicks() {
        // Click debounce state is reset before each test so that earlier clicks cannot affect this
        // one.
        ClickDebounce.reset();
    }

    @Test
    public void chosenLevelGetsARechargeRecordThatIsHandedToPayment() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // Row 1 is the second entry, whose id is 6, so the request must carry vipClassId=6.
        shop.reply("/app/member/vipClassPrice/vipClass/list", "{\"code\":0,\"msg\":\"\",\"giftAmount\":0,\"data\":["
                + "{\"id\":5,\"vipClassName\":\"金卡\",\"vipClassPrice\":\"399\"},"
                + "{\"id\":6,\"vipClassName\":\"钻石\",\"vipClassPrice\":\"999\"}]}");
        VipClassPriceActivity screen = Robolectric.buildActivity(VipClassPriceActivity.class).setup().get();
                RecyclerView levels = screen.findViewById(R.id.recyclerView);
        ShopServer.idleUntil(() -> levels.getAdapter().getItemCount() == 2);

        CollectionActivityTest.row(levels, 1).performClick();
        // The checkbox is ticked before the confirm tap.
        screen.findViewById(R.id.checkbox_checked).performClick();
        // The record reply is queued only now, because the request is made on the confirm tap.
        shop.reply("/app/finance/recharge/record/createRecordNo", "{\"code\":0,\"msg\":\"\",\"data\":{\"recordNo\":\"R100\",\"amount\":\"999.00\"}}");
        screen.findViewById(R.id.button_sure).performClick();
        RecordedRequest record = shop.take("/app/finance/recharge/record/createRecordNo");
        assertEquals("6", record.getRequestUrl().queryParameter("vipClassId"));

        Intent[] pay = new Intent[1];
        // The payment screen opens only after the record reply is handled, so the test waits and
        // captures the intent through a one-element array.
        ShopServer.idleUntil(() -> (pay[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ChoicePayWayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("R100", pay[0].getStringExtra("orderNo"));
        // BigDecimal.equals also compares scale, so "999.00" must arrive with two decimals; a
        // value of 999 would not be equal.
        assertEquals(new BigDecimal("999.00"), pay[0].getSerializableExtra("payMoney"));
        assertEquals("shengji", pay[0].getStringExtra("type"));
    }

    @Test
    public void aRechargeAmountThatIsNoNumberGetsAMessage() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        BeforeChongZhiActivity screen = Robolectric.buildActivity(BeforeChongZhiActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_chongzhi_money)).setText(".");
        screen.findViewById(R.id.checkbox_checked).performClick();
        ShopServer.click(screen.findViewById(R.id.button_chongzhi));
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("请输入正确的充值金额"));
    }
}
