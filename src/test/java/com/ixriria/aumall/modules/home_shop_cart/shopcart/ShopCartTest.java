/*
 * Drives the cart screen against canned HTTP replies from the ShopServer rule, and checks both
 * what it displays and what its taps send. The helpers line and cart build the list reply as JSON
 * text. openCart starts the activity and waits for the first line to be drawn. Each test registers
 * replies, opens a screen, takes the recorded requests and inspects their form bodies. The tests
 * rely on a later reply for the same path replacing the earlier one for the next request.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J11: the cart as its screen shows a server reply, and what its controls send. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    /**
     * The cart list endpoint: every test answers it, and several take it to confirm the screen
     * asked for the list or reloaded it.
     */
    private static final String LIST = "/app/buyCar/listNew";
    /**
     * A success reply with code 0 and empty data, for calls whose answer the screen only needs to
     * accept.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"操作成功\",\"data\":\"\"}";

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Runs before each test, so every cart screen finds token "t" in SPUtils when it loads.
     */
    @Before
    public void logIn() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
    }

    /**
     * One cart line as JSON. status is the line's selection (1 selected, 0 not) and goodsStatus
     * whether it can be bought (0 buyable, 1 off sale), as the select-all test uses them. Goods,
     * price and quantities are the same for every line.
     */
    private static String line(int id, int status, int goodsStatus) {
        return "{\"id\":" + id + ",\"goodsId\":5,\"productId\":7,\"goodsName\":\"Tea\",\"sellPrice\":12.50,\"num\":1,\"formerNum\":1,"
                + "\"buyNum\":1,\"minNum\":1,\"status\":" + status + ",\"goodsStatus\":" + goodsStatus + ",\"endTimeDate\":3600}";
    }

    /**
     * Wraps the lines in one promotion group under fixed totals. totalPrice 37.50 and sum 3 stay
     * the same whatever lines are passed, so a single 12.50 line still shows ¥ 37.50 and 结算(3).
     * That proves the screen prints the server's totals rather than summing its lines.
     */
    private static String cart(String lines) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"totalPrice\":37.50,\"totalPoint\":0,\"sum\":3,\"list\":[{\"promotionId\":1,\"type\":-1,"
                + "\"goodsCarExtraVOList\":[" + lines + "]}]}}";
    }

    /**
     * Starts the screen with an empty "type" extra and waits until a line's select control exists,
     * meaning the list reply has been drawn. Callers can then find the first line's views
     * directly.
     */
    private ShopCartActivity openCart() {
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, new Intent().putExtra("type", "")).setup().get();
        ShopServer.idleUntil(() -> cart.findViewById(R.id.tv_item_goods_select) != null);
        return cart;
    }

    @Test
    public void cartShowsTheServersTotalsAndSendsALinesSelection() {
        shop.reply(LIST, cart(line(11, 0, 0))).reply("/app/shop/cart/buycar/checkOrUpNum", OK);
        ShopCartActivity cart = openCart();
        shop.take(LIST);
        assertTrue(((TextView) cart.findViewById(R.id.total_count)).getText().toString().contains("¥ 37.50"));
        assertEquals("结算(3)", ((TextView) cart.findViewById(R.id.tv_buy)).getText().toString());

        cart.findViewById(R.id.tv_item_goods_select).performClick();
        String sent = shop.take("/app/shop/cart/buycar/checkOrUpNum").getBody().readUtf8();
        // The body is checked by substring, so the form's field order does not matter; passing
        // sent as the message shows the whole body on failure.
        assertTrue(sent, sent.contains("id=11") && sent.contains("status=1") && sent.contains("num=1") && sent.contains("type=0"));
        shop.take(LIST); // the cart reloads after the change
    }

    /**
     * Waits for the select-all box's left drawable (index 0 of getCompoundDrawables) to have been
     * created from the given mipmap id, since the icon is only set once the list reply is handled.
     */
    private static void waitForCheckAllIcon(ShopCartActivity cart, int icon) {
        ShopServer.idleUntil(() -> {
            Drawable shown = ((TextView) cart.findViewById(R.id.tv_check_all)).getCompoundDrawables()[0];
            return shown != null && shadowOf(shown).getCreatedFromResId() == icon;
        });
    }

    @Test
    public void selectAllCountsOnlyGoodsThatCanBeBought() {
        String checkAll = "/app/shop/cart/buycar/checkAll";
        // every buyable line is selected, the unselected one is off sale: the box shows checked and a tap clears all
        shop.reply(LIST, cart(line(11, 1, 0) + "," + line(12, 0, 1))).reply(checkAll, OK);
        ShopCartActivity cart = openCart();
        waitForCheckAllIcon(cart, R.mipmap.check_icon);
        RecyclerView group = cart.findViewById(R.id.recycler_parent);
        ShopServer.idleUntil(() -> group.getChildCount() == 2); // both lines of the group are laid out
        cart.findViewById(R.id.tv_check_all).performClick();
        // The box showed checked, so the tap must send status=0 to clear every line.
        assertTrue(shop.take(checkAll).getBody().readUtf8().contains("status=0"));

        // a buyable line is unselected: the box shows unchecked and a tap selects all
        shop.reply(LIST, cart(line(11, 1, 0) + "," + line(12, 0, 0)));
        ShopCartActivity other = openCart();
        waitForCheckAllIcon(other, R.mipmap.uncheck_icon);
        other.findViewById(R.id.tv_check_all).performClick();
        assertTrue(shop.take(checkAll).getBody().readUtf8().contains("status=1"));
    }

    /** A cart whose group holds one gift, giftNums of it. */
    private static String cartWithGift(int giftNums) {
        // The string ends cart's goods array early with "]" and opens a "gifts" array, whose
        // closing bracket is the one cart appends after its lines. The group thus ends as
        // ...[line],"gifts":[{...}]}. giftNums becomes the shown count, so 1 shows x1.
        return cart(line(11, 1, 0) + "],\"gifts\":[{\"giftName\":\"Cup\",\"giftNums\":" + giftNums
                + ",\"promotionActivityId\":9,\"image\":\"\",\"selectAttr\":\"\",\"titleImg\":\"\"}");
    }

    @Test
    public void pickingGiftsReloadsTheCart() {
        String submit = "/app/buyCar/submitGiveawayList";
        shop.reply(LIST, cartWithGift(1)).reply(submit, OK)
                .reply("/app/buyCar/getGoodsCarGiftList", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        ShopCartActivity cart = openCart();
        shop.take(LIST);
        // A one-element array, so the lambda can store the view it finds.
        View[] gift = new View[1];
        ShopServer.idleUntil(() -> (gift[0] = cart.findViewById(R.id.text_num)) != null);
        assertEquals("x1", ((TextView) gift[0]).getText().toString());

        ((View) gift[0].getParent()).findViewById(R.id.content).performClick(); // the gift dialog opens
        ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Registered before confirming, so the reload after the pick gets giftNums 2. Seeing x2
        // then proves the screen redrew from the new reply.
        shop.reply(LIST, cartWithGift(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        // promotionId 9 comes from the gift's promotionActivityId, not from the group's
        // promotionId 1.
        assertEquals("9", shop.take(submit).getRequestUrl().queryParameter("promotionId"));
        shop.take(LIST); // the cart reloads after the pick, and shows the shop's new answer
        ShopServer.idleUntil(() -> "x2".equals(((TextView) cart.findViewById(R.id.text_num)).getText().toString()));
    }

    @Test
    public void aQuantityTooLongForANumberGetsTheDialogsMessage() {
        shop.reply(LIST, cart(line(11, 1, 0)));
        ShopCartActivity cart = openCart();
        cart.findViewById(R.id.et_item_goods_num).performClick();
        ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Twelve digits are more than an int holds, so the positive button must show the dialog's
        // toast instead of sending the quantity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_goods_num)).setText("123456789012");
        dialog.findViewById(R.id.btn_selectPositive).performClick();
        assertTrue(ShadowToast.showedToast("请输入数字或者输入的数字过大"));
    }

    @Test
    public void aRecreatedCartScreenHoldsOneCart() {
        shop.reply(LIST, cart(line(11, 1, 0)));
        ActivityController<ShopCartActivity> screen =
                Robolectric.buildActivity(ShopCartActivity.class, new Intent().putExtra("type", "")).setup();
        // recreate destroys and rebuilds the activity while its fragment manager restores the
        // fragments. Counting ShopCartFragment instances catches a second cart being added on top
        // of the restored one.
        screen.recreate();
        long carts = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ShopCartFragment).count();
        assertEquals(1, carts);
    }
}
