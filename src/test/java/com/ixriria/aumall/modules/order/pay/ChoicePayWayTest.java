/*
 * Robolectric tests for the pay-way screen and the bank pay result screen. setUp stores a token,
 * answers the order-status path with 0, and swaps the app's static WeChat API for a proxy that
 * records each request sent through it. restore puts the app's own API back after every test.
 * openPay builds the screen with a fixed order and waits for the two pay ways that ways()
 * supplies, so each test must register the WAYS reply first. The tests then click pay and check
 * the form posted to the request path, the request handed to the SDK, or that no pay request went
 * out.
 */
package com.ixriria.aumall.modules.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.order.pay.bank.BankPayResultActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J13: the pay screen lists the server's pay ways and hands the chosen one to the payment SDK (no payment completes). */
@RunWith(RobolectricTestRunner.class)
public class ChoicePayWayTest {

    private static final String WAYS = "/app/payments/payListNew";
    private static final String REQUEST = "/app/payments/request";

    @Rule
    public ShopServer shop = new ShopServer();
    /**
     * Requests the proxy received through sendReq, kept in the order they arrived.
     */
    private final List<BaseReq> toWeChat = new ArrayList<>();
    /**
     * The app's own API, held so restore can put it back. MyAumallApp.api is static and would
     * otherwise carry the proxy into later tests.
     */
    private IWXAPI appApi;

    @Before
    public void setUp() {
                SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply("/app/order/order/order/getOrderStatus", "{\"code\":0,\"msg\":\"\",\"data\":0}");
        appApi = MyAumallApp.api;
        // the WeChat SDK's entry, as the app holds it: it records what the pay screen hands over
        MyAumallApp.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) toWeChat.add((BaseReq) args[0]);
                    // Methods returning boolean report success so the screen carries on; every
                    // other method returns null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    @After
    public void restore() {
        MyAumallApp.api = appApi;
    }

    /**
     * Builds two pay ways: balance, chosen when balanceChosen is 1, and WeChat, which is always
     * chosen. mixed sets isMixPayWayType. ways(0, 0) gives a plain WeChat payment, and ways(1, 1)
     * a mixed one with both ways chosen.
     */
    private static String ways(int mixed, int balanceChosen) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"isMixPayWayType\":" + mixed + ",\"payTypeInfos\":["
                + "{\"name\":\"余额\",\"payWay\":\"balance\",\"isChoose\":" + balanceChosen + "},"
                + "{\"name\":\"微信\",\"payWay\":\"weixin\",\"isChoose\":1}]}}";
    }

    private ChoicePayWayActivity openPay() {
        // The amount 12.345 has three decimals so the test can see how the screen rounds what it
        // displays.
        Intent intent = new Intent().putExtra("payMoney", new BigDecimal("12.345")).putExtra("orderNo", "N1")
                .putExtra("type", "goods").putExtra("orderId", 9);
        ChoicePayWayActivity pay = Robolectric.buildActivity(ChoicePayWayActivity.class, intent).setup().get();
        assertEquals("N1", shop.take(WAYS).getRequestUrl().queryParameter("orderNo"));
        // The pay ways arrive asynchronously. mPayList holding 2 entries means both ways from the
        // reply were read.
        ShopServer.idleUntil(() -> pay.mPayList.size() == 2);
        return pay;
    }

    @Test
    public void chosenWeChatWayIsHandedToTheSdkWithTheServersPrepayOrder() {
        shop.reply(WAYS, ways(0, 0)).reply(REQUEST, "{\"code\":0,\"msg\":\"\",\"data\":{\"backType\":1,\"wechatResponse\":{"
                + "\"appId\":\"wxa\",\"nonceStr\":\"n\",\"packageValue\":\"Sign=WXPay\",\"partnerId\":\"p\",\"prepayId\":\"wx-prepay-1\",\"sign\":\"s\",\"timeStamp\":\"1700000000\"}}}");
        ChoicePayWayActivity pay = openPay();
        // 12.345 is shown as 12.35, so the half is rounded up; half-even rounding would give
        // 12.34.
        assertEquals("¥12.35", ((TextView) pay.findViewById(R.id.text_money)).getText().toString());

        pay.findViewById(R.id.layout_pay).performClick();
        String form = shop.take(REQUEST).getBody().readUtf8();
        // The pay request is posted as a form, so its body is checked as text, and the whole form
        // doubles as the failure message.
        assertTrue(form, form.contains("orderNo=N1") && form.contains("payWay=weixin")
                && form.contains("orderType=goods") && form.contains("isMixPayWayType=0"));
        ShopServer.idleUntil(() -> !toWeChat.isEmpty());
        // The proxy received the request the screen built from the reply's wechatResponse, and
        // prepayId and appId come through unchanged.
        PayReq req = (PayReq) toWeChat.get(0);
        assertEquals("wx-prepay-1", req.prepayId);
        assertEquals("wxa", req.appId);
        // the order is only handed over: nothing reports it paid
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void mixedPaymentAsksForThePayPasswordBeforeAnyPayRequest() {
        // Mixed payment with balance chosen; the pay-type lookup answers with null data.
        shop.reply(WAYS, ways(1, 1)).reply("/app/userpaytype/list", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        ChoicePayWayActivity pay = openPay();
        pay.findViewById(R.id.layout_pay).performClick();
        shop.take("/app/userpaytype/list");
        // Runs the main looper's queued work, so any pay request the screen would send after the
        // lookup is made before the count below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the password check went out, and no pay request
        assertEquals(0, shop.count(REQUEST));
        assertTrue(toWeChat.isEmpty());
    }

    @Test
    public void fingerprintPayOnADeviceWithoutASensorAsksForThePayPassword() {
        // The pay-type reply sets neither fingerprint nor payment code.
        shop.reply(WAYS, ways(1, 1)).reply("/app/userpaytype/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"isFingerprint\":0,\"isPaymentCode\":0}}");
        ChoicePayWayActivity pay = openPay();
        pay.findViewById(R.id.layout_pay).performClick();
        shop.take("/app/userpaytype/list");
        // The test takes a non-null mCheckOutDialog as the password prompt, and the count below
        // shows no pay request went out alongside it.
        ShopServer.idleUntil(() -> pay.mCheckOutDialog != null);
        assertEquals(0, shop.count(REQUEST));
    }

    @Test
    public void leavingTheBankPayResultBeforeItsCountdownEndsOpensNothingLater() {
        // This screen is built with no ShopServer replies, and type_value is passed as 1.
        ActivityController<BankPayResultActivity> result = Robolectric.buildActivity(BankPayResultActivity.class,
                new Intent().putExtra("orderNo", "N1").putExtra("type_value", 1)).setup();
        result.get().onBackPressed();
        // The activity is taken through pause, stop and destroy, so anything its countdown posted
        // before it left must not start a screen afterwards.
        result.pause().stop().destroy();
        // Advances the main looper's clock by five seconds, so delayed tasks due within that time
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(result.get()).getNextStartedActivity());
    }
}
