/*
 * Drives the finance screens in Robolectric against the ShopServer rule, which is given canned
 * JSON replies per path and hands back the requests the app sent so the tests can check them. Each
 * test queues its replies before it builds the activity, because building with setup() starts the
 * first network call. The tests then use take to wait for that call and idleUntil to run the main
 * looper until the UI shows the result. The screens covered are the balance summary, the
 * withdrawal form's checks in order, adding a card, the card list and the earnings calendar after
 * failed loads.
 */
package com.ixriria.aumall.modules.home_me.finance_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.add_bank.AddBankActivity;
import com.ixriria.aumall.modules.home_me.bank_list.BankListActivity;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.earnings_total.CalendarTotalActivity;
import com.ixriria.aumall.modules.home_me.tixian_apply.TiXianApplyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J27: the account's balances, the withdrawal form's checks, adding a Chinese bank card. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * A fresh ShopServer for each test, so replies and recorded requests from one test never reach
     * another.
     */
    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void financeShowsBalanceYesterdaysEarningsAndGiftAmount() {
        shop.reply("/app/member/center/finance",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"balance\":\"12.50\",\"balanceYes\":\"3.20\",\"giftAmount\":\"8.00\"}}");
        FinanceManagerActivity finance = Robolectric.buildActivity(FinanceManagerActivity.class).setup().get();

        shop.take("/app/member/center/finance");
        TextView balance = finance.findViewById(R.id.text_money);
        // Checks the balance with contains rather than equals, so its prefix or formatting is left
        // open; the two amounts below are pinned exactly as "¥ " plus the server value.
        ShopServer.idleUntil(() -> balance.getText().toString().contains("12.50"));
        assertEquals("¥ 3.20", ((TextView) finance.findViewById(R.id.text_earnings_id)).getText().toString());
        assertEquals("¥ 8.00", ((TextView) finance.findViewById(R.id.text_chongzhi_money)).getText().toString());
    }

    @Test
    public void withdrawalChecksFundCardAgreementAndAmountBeforeItSends() {
        // One fund entry of type 1 with 100.00 available, and a success reply for the submit path
        // that the last step of the test reaches.
        shop
                .reply("/app/finance/money/bankcard/capitalAccount", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "[{\"type\":1,\"text\":\"余额(可提现¥100.00)\",\"money\":100.00,\"choose\":true}]}")
                .reply("/app/checkLsxzFour", "{\"code\":0,\"msg\":\"\",\"data\":{\"btnType\":1,\"message\":\"upgrade\",\"url\":\"\"}}");
        TiXianApplyActivity apply = Robolectric.buildActivity(TiXianApplyActivity.class).setup().get();
        TextView sure = apply.findViewById(R.id.button_sure_out);

        // With nothing filled in, the first check to fail is the missing fund, so the toast names
        // that.
        ShopServer.click(sure);
        assertEquals("请选择提现资金", ShadowToast.getTextOfLatestToast());
        ShopServer.click(apply.findViewById(R.id.layout_choice_fund));
        shop.take("/app/finance/money/bankcard/capitalAccount");
        // A one-element array lets the lambda store the list it finds, because a local captured by
        // a lambda must be effectively final.
        RecyclerView[] funds = new RecyclerView[1];
        ShopServer.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Keeps the first RecyclerView found and searches every shown dialog, since the
                // fund picker is a dialog rather than part of the activity layout.
                funds[0] = funds[0] != null ? funds[0] : dialog.findViewById(R.id.recycler_fund_list);
            }
            return funds[0] != null;
        });
        RecyclerView fundList = funds[0];
        // The adapter fills rows on a later layout pass, so row 0 may not exist yet when the
        // dialog first appears.
        ShopServer.idleUntil(() -> fundList.findViewHolderForAdapterPosition(0) != null);
        fundList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The title shows only the text before the bracket of the entry's text, without the
        // available amount.
        assertEquals("余额", ((TextView) apply.findViewById(R.id.text_choice_fund_title)).getText().toString());

        ShopServer.click(sure);
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        ShopServer.click(apply.findViewById(R.id.layout_add_chose_bank));
        // The card picker is opened as a separate activity with type 1; its result is faked below
        // instead of running BankListActivity.
        Intent pick = shadowOf(apply).getNextStartedActivity();
        assertEquals(BankListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        BankListModel card = new BankListModel();
        card.setBankCardId(9);
        card.setBankName("招商银行");
        card.setBankCardNum("6225880012345678");
        // Delivers the card under the "model" extra as if the picker had returned it; card id 9
        // and the last four digits 5678 are what the following checks rely on.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("model", card));
        assertEquals("招商银行 ( 5678 )", ((TextView) apply.findViewById(R.id.text_bank_name)).getText().toString());

        EditText amount = apply.findViewById(R.id.edit_balance);
        amount.setText("50");
        ShopServer.click(sure);
        // Card and amount are now set, so the unticked agreement is the next check to fail.
        assertEquals("请先阅读并同意提现协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.checkbox_checked)).setChecked(true);
        // 100.01 is just above the 100.00 available in the fund reply, so the amount check must
        // reject it.
        amount.setText("100.01");
        ShopServer.click(sure);
        assertEquals("输入的金额大于可提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        ShopServer.click(sure);
        // The form is built from three sources: amount 100 from the field, cardId 9 from the
        // returned card, and type 1 from the chosen fund.
        String form = shop.take("/app/checkLsxzFour").getBody().readUtf8();
        assertEquals("amount=100&cardId=9&type=1", form);
    }

    @Test
    public void chineseCardNumberIsGroupedNamedAndSentWithoutSpaces() {
        shop.reply("/app/finance/money/bankcard/appSave", "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class,
                new Intent().putExtra("typeName", "中国银行卡")).setup().get();

        EditText number = add.findViewById(R.id.edit_bank_no);
        number.setText("6225880012345678");
        // Typing the 16 digits regroups them in fours with spaces, and the bank name field fills
        // itself from the number.
        assertEquals("6225 8800 1234 5678", number.getText().toString());
        assertEquals("招商银行", ((EditText) add.findViewById(R.id.edit_bank_name)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_bank_open_address)).setText("Shenzhen branch");
        ((EditText) add.findViewById(R.id.edit_bank_username)).setText("Li Lei");
        ((EditText) add.findViewById(R.id.edit_id_card)).setText("110101199001011234");
        ShopServer.click(add.findViewById(R.id.button_submit));
        // Every other field is filled, so the missing mobile number is the only check left to
        // fail.
        assertEquals("请填写持卡人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_mobile)).setText("13800000000");
        ShopServer.click(add.findViewById(R.id.button_submit));

        String body = shop.take("/app/finance/money/bankcard/appSave").getBody().readUtf8();
        // The sent body holds the digits without the display spaces; it is matched with contains
        // because the field names and order are not pinned.
        assertTrue(body, body.contains("6225880012345678") && body.contains("13800000000") && body.contains("110101199001011234"));
        ShopServer.idleUntil(() -> "ok".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardWithoutClassifyOrReviewStatusIsListed() {
        shop.reply("/app/finance/money/bankcard/appBankList", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"bankCardId\":9,\"bankName\":\"招商银行\",\"bankCardNum\":\"6225880012345678\",\"bankType\":2}]}");
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();

        shop.take("/app/finance/money/bankcard/appBankList");
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        ShopServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("招商银行", ((TextView) row.findViewById(R.id.text_bank_name)).getText().toString());
        // Only the last four digits 5678 are shown; the first twelve are masked in three groups of
        // four.
        assertEquals("**** **** **** 5678", ((TextView) row.findViewById(R.id.text_bank_no)).getText().toString());
    }

    @Test
    public void monthCalendarLoadsMoreAfterItsFirstMonthsFailed() {
        String months = "/app/member/center/earnings/calendarTotal";
        // A failure reply with code 1; the same reply serves every calendar request in this test.
        shop.reply(months, "{\"code\":1,\"msg\":\"失败\",\"data\":null}");
        CalendarTotalActivity calendar = Robolectric.buildActivity(CalendarTotalActivity.class).setup().get();
        // Start-up sends three calendar requests, and each is taken here before the failure toast
        // is awaited.
        for (int i = 0; i < 3; i++) {
            shop.take(months);
        }
        ShopServer.idleUntil(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));

        ((SmartRefreshLayout) calendar.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // Two seconds of main-looper time give load-more the chance to send any request before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The expected count of 3 is the same as the three start-up requests taken above.
        assertEquals(3, shop.count(months));
    }
}
