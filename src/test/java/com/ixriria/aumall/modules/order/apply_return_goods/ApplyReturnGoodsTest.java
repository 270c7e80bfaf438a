/*
 * Covers the after-sale screens against canned replies: goods selection, the reason screen for a
 * refund (returnType 1) and for an exchange (returnType 2), and the exchange goods picker. Tests
 * check each form body the screens send, the toasts that stop a submit before any request, and the
 * intents started for the next screen, the image picker and the address picker. ClickDebounce is
 * reset before each bound click because its guard lets only one click through per frame, and
 * several tests click in a row.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.ImageSelector.ImageSelectorActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivityTest;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.ClickDebounce;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.Arrays;

/** J16: apply for after-sale, select all the order's goods, then go on to the return type with the return number. */
@RunWith(RobolectricTestRunner.class)
public class ApplyReturnGoodsTest {

    private static final String LIST = "/app/order/order/refundmentdoc/redisGoods";
    private static final String CHOOSE = "/app/order/order/refundmentdoc/chooseGoods";

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * One goods line under return number R7. isSelect 0 or 1 lets the same JSON serve as the list
     * before selecting and as the choose reply after it.
     */
    private static String goods(int isSelect) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"N1\",\"returnNo\":\"R7\",\"type\":1,\"goodsList\":[{\"orderGoodsId\":5,"
                + "\"isSelect\":" + isSelect + ",\"maxNum\":1,\"refundPrice\":3.5}]}}";
    }

    @Test
    public void selectAllThenApplyOpensTheReturnTypeWithTheReturnNumber() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // The list loads unselected and the choose call answers with the line selected, so the
        // screen's state after the tap must come from the choose reply.
        shop.reply(LIST, goods(0)).reply(CHOOSE, goods(1));
        ApplyReturnGoodsActivity apply = Robolectric.buildActivity(ApplyReturnGoodsActivity.class,
                new Intent().putExtra("orderId", 9)).setup().get();
        // The screen posts the orderId extra as its only form field.
        assertEquals("orderId=9", shop.take(LIST).getBody().readUtf8());
        // returnNo is read from the list reply; waiting for it ensures the check-all request can
        // carry it.
        ShopServer.idleUntil(() -> "R7".equals(apply.returnNo));

        apply.findViewById(R.id.tv_check_all).performClick();
        RecordedRequest choose = shop.take(CHOOSE);
        // Select-all sends orderGoodsId 0 rather than the line's 5, with isSelect=1 because the
        // box was unchecked.
        assertEquals("orderGoodsId=0&returnNo=R7&isSelect=1", choose.getBody().readUtf8());
        ShopServer.idleUntil(() -> apply.all && apply.goodsModelList.get(0).getIsSelect() == 1);

        // The check-all tap left the double-tap guard closed; clearing it lets the apply tap
        // count.
        ShopServer.resetDoubleTapGuard();
        apply.findViewById(R.id.tv_apply_return).performClick();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(ReturnGoodsTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R7", next.getStringExtra("returnNo"));
    }

    @Test
    public void aRefundNeedsAReasonAndTheGoodsStatusBeforeItIsSent() {
        String commit = "/app/order/order/refundmentdoc/commitRefund";
        // getMsg gives 3.5 to refund and one goods line, saleReason offers a single reason, and
        // the commit succeeds.
        shop.reply("/app/order/order/refundmentdoc/getMsg", "{\"code\":0,\"msg\":\"\",\"data\":{\"refundAllMoney\":3.5,"
                        + "\"goodsList\":[{\"orderGoodsId\":5,\"maxNum\":1,\"refundPrice\":3.5}]}}")
                .reply("/app/order/order/refundmentdoc/saleReason", "{\"code\":0,\"msg\":\"\",\"data\":[\"不想要了\"]}")
                .reply(commit, "{\"code\":0,\"msg\":\"提交成功\",\"data\":{}}");
        ReturnGoodsReasonActivity reason = Robolectric.buildActivity(ReturnGoodsReasonActivity.class,
                new Intent().putExtra("returnNo", "R7").putExtra("returnType", 1)).setup().get();
        ShopServer.idleUntil(() -> reason.findViewById(R.id.goods_return_status_text) != null);
        ((EditText) reason.findViewById(R.id.edit_return_reason)).setText("坏了");

        // The description is filled but no reason is picked, so the first submit must stop at the
        // reason toast.
        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        assertEquals("售后原因不能为空", ShadowToast.getTextOfLatestToast());

        ClickDebounce.reset();
        reason.findViewById(R.id.goods_return_reasons).performClick();
        Dialog[] shown = new Dialog[1];
        // Waits for the reasons dialog with its confirm button; the array lets the lambda hand the
        // dialog out.
        ShopServer.idleUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.button_confirm) != null);
        Dialog reasons = shown[0];
        // Row 0 is the only reason offered.
        CollectionActivityTest.row((RecyclerView) reasons.findViewById(R.id.recycler_view), 0).performClick();
        reasons.findViewById(R.id.button_confirm).performClick();
        assertEquals("不想要了", ((TextView) reason.findViewById(R.id.goods_return_reasons_text)).getText().toString());

        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        assertEquals("请选择货物状态", ShadowToast.getTextOfLatestToast());
        // With a reason set, the next check is the goods status: its toast shows and nothing is
        // posted.
        assertEquals(0, shop.count(commit));

        reason.findViewById(R.id.goods_return_status).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        // Choosing receive_goods and confirming is what the commit sends as goodstatus=0.
        status.findViewById(R.id.receive_goods).performClick();
        status.findViewById(R.id.text_confirm).performClick();
        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        String sent = shop.take(commit).getBody().readUtf8();
        // refundAllMoney 3.5 is sent with two decimals as 3.50. The reason is URL-encoded in the
        // form body, so it is compared encoded.
        assertTrue(sent, sent.contains("goodstatus=0") && sent.contains("userallamount=3.50")
                && sent.contains("saleReason=" + java.net.URLEncoder.encode("不想要了")));
    }

    @Test
    public void thePlusOnTheReasonScreenStartsThePickerWithRequest17() {
        // A getMsg reply with only the amount is enough for the image list to get its adapter.
        shop.reply("/app/order/order/refundmentdoc/getMsg", "{\"code\":0,\"msg\":\"\",\"data\":{\"refundAllMoney\":3.5}}");
        ReturnGoodsReasonActivity reason = Robolectric.buildActivity(ReturnGoodsReasonActivity.class,
                new Intent().putExtra("returnNo", "R7").putExtra("returnType", 1)).setup().get();
        RecyclerView images = reason.findViewById(R.id.recycler_image);
        ShopServer.idleUntil(() -> images.getAdapter() != null);

        // Row 0 is the add tile. Request code 17 is the one the photo test passes to
        // onActivityResult.
        CollectionActivityTest.row(images, 0).findViewById(R.id.image_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(reason).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(17, picker.requestCode);
    }

    @Test
    public void aRefundAmountOfOnlyTheCurrencySignIsRefusedWithAMessage() {
        shop.reply("/app/order/order/refundmentdoc/getMsg", "{\"code\":0,\"msg\":\"\",\"data\":{\"refundAllMoney\":3.5}}");
        ReturnGoodsReasonActivity reason = Robolectric.buildActivity(ReturnGoodsReasonActivity.class,
                new Intent().putExtra("returnNo", "R7").putExtra("returnType", 1)).setup().get();
        ShopServer.idleUntil(() -> reason.findViewById(R.id.text_refond_money) != null);
        ((EditText) reason.findViewById(R.id.edit_return_reason)).setText("坏了");
        ((TextView) reason.findViewById(R.id.goods_return_reasons_text)).setText("不想要了");
        ((TextView) reason.findViewById(R.id.text_refond_money)).setText("¥");

        // Only the currency sign leaves no amount to read. The description and reason are filled
        // so their checks pass, and the submit must toast without posting.
        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        assertEquals("退款金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.count("/app/order/order/refundmentdoc/commitRefund"));
    }

    @Test
    public void exchangeGoodsWithoutASelectionStateAreListedAndCanBeChosen() {
        // The goods item has no isSelect field, yet it must still be listed and selectable.
        shop.reply("/app/order/order/refundmentdoc/getAppRefundGoodsListByRturnNo", "{\"code\":0,\"msg\":\"\",\"data\":{\"num\":1,"
                + "\"appRefundGoodsForPRedempt\":[{\"orderGoodsId\":5,\"refundPrice\":3.5}]}}");
        ReturnGoodsExchangeSelectActivity select = Robolectric.buildActivity(ReturnGoodsExchangeSelectActivity.class,
                new Intent().putExtra("returnNo", "R7")).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        ShopServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        CollectionActivityTest.row(list, 0).performClick();
        assertTrue(((CheckBox) CollectionActivityTest.row(list, 0).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void photosPickedInTwoTurnsAreAllSentWithTheRefund() {
        String commit = "/app/order/order/refundmentdoc/commitRefund";
        shop.reply("/app/order/order/refundmentdoc/getMsg", "{\"code\":0,\"msg\":\"\",\"data\":{\"refundAllMoney\":3.5}}")
                .reply(commit, "{\"code\":0,\"msg\":\"提交成功\",\"data\":{}}");
        ReturnGoodsReasonActivity reason = Robolectric.buildActivity(ReturnGoodsReasonActivity.class,
                new Intent().putExtra("returnNo", "R7").putExtra("returnType", 1)).setup().get();
        ShopServer.idleUntil(() -> reason.findViewById(R.id.goods_return_status_text) != null);
        // Two results with request 17 each add one path, as picking photos twice would.
        reason.onActivityResult(17, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
        reason.onActivityResult(17, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/sdcard/b.jpg"))));
        ((EditText) reason.findViewById(R.id.edit_return_reason)).setText("坏了");
        ((TextView) reason.findViewById(R.id.goods_return_reasons_text)).setText("不想要了");
        ((TextView) reason.findViewById(R.id.goods_return_status_text)).setText("已收到货");

        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        // The body is decoded so paths compare as text. a.jpg followed by a comma, b.jpg present
        // and a.jpg only once show that the second pick appends without repeating the first.
        String sent = java.net.URLDecoder.decode(shop.take(commit).getBody().readUtf8());
        assertTrue(sent, sent.contains("/a.jpg,") && sent.contains("/b.jpg") && sent.indexOf("/a.jpg") == sent.lastIndexOf("/a.jpg"));
    }

    @Test
    public void anExchangeIsSentWithTheAddressPickedForIt() {
        String commit = "/app/order/appExchangeGoodsDoc/commitExchangeGoods";
        // returnType 2 makes the screen use the exchange endpoints under appExchangeGoodsDoc.
        shop.reply("/app/order/appExchangeGoodsDoc/getMsg", "{\"code\":0,\"msg\":\"\",\"data\":{\"exchangeNum\":1}}")
                .reply(commit, "{\"code\":0,\"msg\":\"提交成功\",\"data\":{}}");
        ReturnGoodsReasonActivity reason = Robolectric.buildActivity(ReturnGoodsReasonActivity.class,
                new Intent().putExtra("returnNo", "R7").putExtra("returnType", 2)).setup().get();
        ShopServer.idleUntil(() -> reason.findViewById(R.id.goods_return_address) != null);
        reason.findViewById(R.id.goods_return_address).performClick();
        // The request code is read from the started intent, so the result goes back under whatever
        // code the screen chose.
        ShadowActivity.IntentForResult picker = shadowOf(reason).getNextStartedActivityForResult();
        AddressModel picked = new AddressModel();
        picked.setId(12);
        picked.setAcceptName("Li Lei");
        // The picked address comes back as the addressModel extra; its id 12 is what the commit
        // must carry as addressId.
        reason.onActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().putExtra("addressModel", picked));
        ((EditText) reason.findViewById(R.id.edit_return_reason)).setText("换个颜色");
        ((TextView) reason.findViewById(R.id.goods_return_reasons_text)).setText("不想要了");
        ((TextView) reason.findViewById(R.id.goods_return_status_text)).setText("已收到货");

        ClickDebounce.reset();
        reason.findViewById(R.id.button_submit).performClick();
        String sent = shop.take(commit).getBody().readUtf8();
        assertTrue(sent, sent.contains("addressId=12"));
    }
}
