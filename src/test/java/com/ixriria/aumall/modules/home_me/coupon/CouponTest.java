/*
 * Works the coupon centre, a coupon's goods list, the my-coupons tabs and the shopping-voucher
 * tabs under Robolectric against canned ShopServer replies. row waits until a list's first view
 * holder exists and holds a view with the wanted id, then returns that view. giveSheet builds on
 * row: it clicks the first row's give button, then the menu entry with the given text, and returns
 * the dialog that opens. The screens fetch their lists when they start, so replies are registered
 * before the activity is built. Several tests register new replies before a refresh, event or
 * click, so the reloaded list or the next request gets different data.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** J18: the coupon centre's claim, and my coupons' tabs. J19: the shopping vouchers' tabs, titled. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Fetched by the coupon screens when they start; the tests answer it with OK.
     */
    private static final String RULES = "/app/activityrules/xcxSearchByType";
    /**
     * A success reply with null data, for requests whose content no test reads.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"\",\"data\":null}";
    /**
     * Page reply with one slot for the list entries. totalCount stays 1 even when two entries are
     * formatted in.
     */
    private static final String PAGE = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[%s]}}";

    /** A view of the first row of the screen's (first tab's) list, once that row is a coupon row. */
    private static TextView row(Activity screen, int list, int id) {
        // A one-element array lets the lambda hand the found view out, because a lambda can only
        // capture effectively final locals.
        TextView[] view = new TextView[1];
        ShopServer.idleUntil(() -> {
            RecyclerView recycler = screen.findViewById(list);
            // The list may not be inflated yet, or its first holder not yet bound. Either null
            // counts as not ready.
            RecyclerView.ViewHolder first = recycler == null ? null : recycler.findViewHolderForAdapterPosition(0);
            // The view is stored as a side effect, so the value returned comes from the last
            // check, the one that succeeded.
            return first != null && (view[0] = first.itemView.findViewById(id)) != null;
        });
        return view[0];
    }

    /** The sheet that the first row's give button opens through the menu entry of that text. */
    private static Dialog giveSheet(Activity screen, String entry) {
        ShopServer.click(row(screen, R.id.rv_list, R.id.text_give_other));
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        // The first view found with the entry text is clicked. If none is found, get(0) throws.
        ShopServer.click(found.get(0));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void couponCentreClaimsACouponAndReloadsTheList() {
        shop.reply(RULES, OK).reply("/app/frontal/index/homepage/commonPic", OK)
                .reply("/app/ticket/ticket/list", String.format(PAGE,
                        "{\"ticketId\":51,\"name\":\"满99减10\",\"ticketStatus\":0,\"ticketRule\":0,\"couponMoney\":\"10\"}"))
                .reply("/app/ticket/extra/draw", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        // With ticketStatus 0 the row is expected to offer a claim, with the button text 立即领取.
        assertEquals("满99减10", row(centre, R.id.mRecyclerView, R.id.text_coupon_name).getText().toString());
        TextView claim = row(centre, R.id.mRecyclerView, R.id.text_go_used);
        assertEquals("立即领取", claim.getText().toString());
        ShopServer.click(claim);

        // The list request is taken before the draw request because it was sent when the screen
        // started. The final list take is the reload that follows a successful claim.
        assertEquals("1", shop.take("/app/ticket/ticket/list").getRequestUrl().queryParameter("page"));
        assertEquals("51", shop.take("/app/ticket/extra/draw").getRequestUrl().queryParameter("ticketId"));
        ShopServer.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        shop.take("/app/ticket/ticket/list");
    }

    @Test
    public void couponCentreRemindsOnceAndTheRemindedButtonSendsNothing() throws InterruptedException {
        String remind = "/app/ticket/ticket/remind";
        shop.reply(RULES, OK).reply("/app/frontal/index/homepage/commonPic", OK)
                .reply("/app/ticket/ticket/list", String.format(PAGE,
                        "{\"ticketId\":52,\"name\":\"满199减30\",\"ticketStatus\":3,\"startTimeLong\":3600,\"ticketRule\":0,\"couponMoney\":\"30\"}"))
                .reply(remind, "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        TextView button = row(centre, R.id.mRecyclerView, R.id.text_go_used);
        assertEquals("提醒我", button.getText().toString());
        ShopServer.click(button);
        assertEquals("52", shop.take(remind).getRequestUrl().queryParameter("ticketId"));

        // Once the remind reply is handled, the same button reads 已提醒. Clicking it again must send
        // nothing. The sleep gives a stray request time to arrive before the count is checked, and
        // the count must still be 1.
        ShopServer.idleUntil(() -> "已提醒".equals(row(centre, R.id.mRecyclerView, R.id.text_go_used).getText().toString()));
        ShopServer.click(row(centre, R.id.mRecyclerView, R.id.text_go_used));
        Thread.sleep(500);
        assertEquals(1, shop.count(remind));
    }

    @Test
    public void aCouponsGoodsShowTheirSellPrice() {
        String goodsList = "/app/goods/goodsDetail/goods/list";
        shop.reply(goodsList, String.format(PAGE, "{\"id\":1,\"productId\":11,\"name\":\"Tea\",\"sellPrice\":99,\"vipPrice\":88}"));
        CouponCenterModel coupon = new CouponCenterModel();
        coupon.setTicketId(51);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchCouponGoodsActivity.class).putExtra("model", coupon);
        SearchCouponGoodsActivity goods = Robolectric.buildActivity(SearchCouponGoodsActivity.class, open).setup().get();
        // The ticketId of the model extra, 51, is passed on to the goods list request.
        assertEquals("51", shop.take(goodsList).getRequestUrl().queryParameter("ticketId"));
        // The row shows sellPrice, 99, with a ¥ prefix, not vipPrice 88.
        assertEquals("¥99", row(goods, R.id.recyclerView, R.id.text_goods_price).getText().toString());
    }

    @Test
    public void aCouponsGoodsCheckButtonAsksForItsCoupons() {
        String total = "/app/ticket/ticket/getBuyCarByTickerId";
        String give = "/app/activity/promotionactivity/getPromotionGiveListByRule";
        shop.reply(total, "{\"code\":0,\"msg\":\"\",\"data\":{\"rule\":0,\"subtotal\":\"10\",\"appTicketCommonVOList\":[{}]}}")
                .reply(give, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        CouponCenterModel coupon = new CouponCenterModel();
        coupon.setTicketId(51);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchCouponGoodsActivity.class).putExtra("model", coupon);
        SearchCouponGoodsActivity goods = Robolectric.buildActivity(SearchCouponGoodsActivity.class, open).setup().get();
        TextView check = goods.findViewById(R.id.check_coupon);
        shop.take(total);
        // The check button gets its click listener only after the totals reply is handled, so the
        // test waits for the listener before clicking.
        ShopServer.idleUntil(check::hasOnClickListeners);
        assertEquals(goods.getString(R.string.check_coupon), check.getText().toString());
        ShopServer.click(check);
        // Clicking check must request the give list. take only confirms that the request was sent.
        shop.take(give);
    }

    @Test
    public void myCouponTabsAskForUnusedDonatedUsedAndExpired() {
        shop.reply(RULES, OK).reply("/app/ticket/extra/list",
                String.format(PAGE, "{\"ticketExtraId\":61,\"ticketId\":51,\"name\":\"满99减10\",\"ticketRule\":0}"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("满99减10", row(coupons, R.id.rv_list, R.id.text_coupon_name).getText().toString());
        Set<String> types = new HashSet<>();
        // Each of the four tabs requests its own list. The tickType values are gathered into a
        // set, so the test does not depend on which tab asks first.
        for (int i = 0; i < 4; i++) {
            types.add(shop.take("/app/ticket/extra/list").getRequestUrl().queryParameter("tickType"));
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "3", "1", "2")), types);

        shop.reply("/app/ticket/extra/list", String.format(PAGE, "{\"ticketExtraId\":62,\"ticketId\":52,\"name\":\"满199减30\",\"ticketRule\":0}"));
        // Posting the string coupon_send_success on the default EventBus must reload the list. The
        // new reply's coupon name appearing in the first row shows that it did.
        EventBus.getDefault().post("coupon_send_success");
        assertEquals("满199减30", row(coupons, R.id.rv_list, R.id.text_coupon_name).getText().toString());
    }

    @Test
    public void refreshedCouponRowsShowTheirCountPlainAndNoGiveAwayRow() {
        String list = "/app/ticket/extra/list";
        // The first page holds a given coupon and an expired one. After the refresh both rows have
        // status 0, and each must show its count visible, in plain text with no background, with
        // the used overlay gone. So nothing of the given or expired look carries over.
        shop.reply(RULES, OK).reply(list, String.format(PAGE, "{\"name\":\"Given\",\"ticketRule\":0,\"nums\":5,\"ticketStatus\":2,"
                + "\"ticketSendAndDrawStatus\":2},{\"name\":\"Expired\",\"ticketRule\":0,\"nums\":3,\"ticketStatus\":4}"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertEquals("Given", row(coupons, R.id.rv_list, R.id.text_coupon_name).getText().toString());

        shop.reply(list, String.format(PAGE, "{\"name\":\"New\",\"ticketRule\":0,\"nums\":5,\"ticketStatus\":0},"
                + "{\"name\":\"New\",\"ticketRule\":0,\"nums\":3,\"ticketStatus\":0}"));
        ((SmartRefreshLayout) coupons.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        RecyclerView rows = coupons.findViewById(R.id.rv_list);
        // Waits until the second row shows the new name, so both refreshed rows are bound before
        // they are checked.
        ShopServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null && "New".equals(
                ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_coupon_name)).getText().toString()));
        for (int i = 0; i < 2; i++) {
            View coupon = rows.findViewHolderForAdapterPosition(i).itemView;
            TextView count = coupon.findViewById(R.id.remain_num);
            assertEquals(View.VISIBLE, count.getVisibility());
            assertEquals(0xFF333333, count.getCurrentTextColor());
            assertNull(count.getBackground());
            assertEquals(View.GONE, coupon.findViewById(R.id.layout_has_used).getVisibility());
        }
    }

    @Test
    public void aRefreshedGivenCouponNoneHasDrawnKeepsItsPlainCancelLabel() {
        String list = "/app/ticket/extra/list";
        shop.reply(RULES, OK).reply(list, String.format(PAGE,
                "{\"name\":\"Drawn\",\"ticketRule\":0,\"nums\":5,\"ticketStatus\":2,\"ticketSendAndDrawStatus\":2}"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // A given coupon with ticketSendAndDrawStatus 2 shows the draw_over label on its cancel
        // action.
        assertEquals(coupons.getString(R.string.draw_over), row(coupons, R.id.rv_list, R.id.cancel_action).getText().toString());

        shop.reply(list, String.format(PAGE,
                "{\"name\":\"Undrawn\",\"ticketRule\":0,\"nums\":5,\"ticketStatus\":2,\"ticketSendAndDrawStatus\":0}"));
        ((SmartRefreshLayout) coupons.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        ShopServer.idleUntil(() -> "Undrawn".equals(row(coupons, R.id.rv_list, R.id.text_coupon_name).getText().toString()));
        TextView cancel = row(coupons, R.id.rv_list, R.id.cancel_action);
        // After the refresh with ticketSendAndDrawStatus 0, the same action reads cancel_give_away
        // and has no background.
        assertEquals(coupons.getString(R.string.cancel_give_away), cancel.getText().toString());
        assertNull(cancel.getBackground());
    }

    @Test
    public void aNewGiveSheetSendsToNoneOfTheReceiversPickedInAnEarlierOne() {
        String lookUp = "/app/member/user/user/getUserInformationByCode";
        shop.reply(RULES, OK).reply("/app/ticket/extra/list",
                String.format(PAGE, "{\"ticketExtraId\":61,\"ticketId\":51,\"name\":\"满99减10\",\"ticketRule\":0,\"nums\":5}"))
                .reply(lookUp, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":77,\"username\":\"Ann\",\"code\":\"ABC123\"}}")
                .reply("/app/ticket/extra/presentTitleNew", OK);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Dialog first = giveSheet(coupons, coupons.getString(R.string.send_coupon));
        ShopServer.click(first.findViewById(R.id.text_add_receive));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_search)).setText("ABC123");
        // Only text is set in the search box, and the lookup request still follows.
        shop.take(lookUp);
        ShopServer.idleUntil(() -> picker.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
        ShopServer.click(picker.findViewById(R.id.result_layout));
        ShopServer.click(picker.findViewById(R.id.btn_sure));
        // The receiver picked in this first sheet must not carry over: the second sheet's send has
        // no presentUserIdList parameter at all.
        first.dismiss();

        Dialog second = giveSheet(coupons, coupons.getString(R.string.send_coupon));
        ((EditText) second.findViewById(R.id.edit_input_num)).setText("1");
        ShopServer.click(second.findViewById(R.id.sure_button));
        assertNull(shop.take("/app/ticket/extra/presentTitleNew").getRequestUrl().queryParameter("presentUserIdList"));
    }

    @Test
    public void shoppingVouchersListEachTabsStatus() {
        shop.reply("/app/shopping/voucher/account/list",
                String.format(PAGE, "{\"activityName\":\"购物券100\",\"couponMoney\":\"100\",\"title\":\"全场通用\"}"));
        ShopCouponActivity vouchers = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        TabLayout tabs = vouchers.findViewById(R.id.tab_layout);
        String[] texts = new String[tabs.getTabCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(tabs.getTabAt(i).getText());
        }
        assertArrayEquals(new String[]{"待使用", "已赠送", "已使用"}, texts);
        assertEquals("购物券100", row(vouchers, R.id.rv_list, R.id.text_coupon_name).getText().toString());
        Set<String> statuses = new HashSet<>();
        // The three tabs each request their list once. Their status values are gathered into a
        // set, so the order of the requests does not matter.
        for (int i = 0; i < 3; i++) {
            statuses.add(shop.take("/app/shopping/voucher/account/list").getRequestUrl().queryParameter("status"));
        }
        assertEquals(new HashSet<>(Arrays.asList("0", "2", "1")), statuses);
    }

    @Test
    public void aGiveCountTooLongForANumberIsRefusedWithAMessage() {
        shop.reply("/app/shopping/voucher/account/list",
                String.format(PAGE, "{\"activityName\":\"购物券100\",\"couponMoney\":\"100\",\"nums\":5,\"shoppingAccountId\":9}"));
        ShopCouponActivity vouchers = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        Dialog sheet = giveSheet(vouchers, vouchers.getString(R.string.send_shop_coupon));
        ((EditText) sheet.findViewById(R.id.edit_input_num)).setText("99999999999");
        ShopServer.click(sheet.findViewById(R.id.sure_button));
        assertEquals(vouchers.getString(R.string.coupon_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }
}
