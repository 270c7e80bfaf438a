/*
 * Drives the goods detail screens under Robolectric against the ShopServer rule, which answers
 * each path with the JSON given to reply and records what the app sent. Each test registers its
 * replies, builds an activity whose setup sends the first request, then waits with
 * ShopServer.idleUntil for the server data to reach the views. It then clicks views and checks
 * either a recorded request's query or form body, or the intent of the next started activity. The
 * helpers open and openLegacy build the two detail activities, findText searches a view tree for
 * exact text, and sentToWeChat counts the share log lines.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.fragment.GoodsRecommendFragment;
import com.ixriria.aumall.modules.home_me.me.activity.BrowseRecordsActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** J9: the goods detail page, its top menu, its spec request, and goods that can no longer be had. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * JUnit applies this rule around each test, and every reply, take and count call below goes
     * through it.
     */
    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Path of the newer detail request. reply and take both key on the path string, so it has to
     * match the app's request exactly.
     */
    private static final String DETAIL = "/app/goods/goodsDetail/goods/pushDetial";

    /**
     * Passes both ids as int extras and runs setup, so the detail request has already been sent
     * when this returns.
     */
    private GoodsDetailNewsActivity open(int goodsId, int productId) {
        Intent intent = new Intent().putExtra("goodsId", goodsId).putExtra("productId", productId);
        return Robolectric.buildActivity(GoodsDetailNewsActivity.class, intent).setup().get();
    }

    /**
     * Depth-first, parent before children, in child order, so with repeated text the earliest view
     * wins. contentEquals compares characters only, so styled text still matches. Returns null
     * when nothing matches, and callers that click the result rely on it being found.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheGoodsItsMenuOpensTheBrowsingRecordsAndAddToCartAsksForItsSpecs() {
        // The reply carries the name that the test later waits for in the scroll content.
        shop.reply(DETAIL, "{\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"goodsId\":11,\"productId\":22,\"name\":\"玫瑰面霜\",\"cartType\":0,\"buyType\":1,\"goodsPhotoList\":[]}}");
        GoodsDetailNewsActivity detail = open(11, 22);

        // The detail request must echo the ids from the intent as query parameters.
        RecordedRequest asked = shop.take(DETAIL);
        assertEquals("11", asked.getRequestUrl().queryParameter("goodsId"));
        assertEquals("22", asked.getRequestUrl().queryParameter("productId"));
        View content = detail.findViewById(R.id.layout_scrollView_content);
        ShopServer.idleUntil(() -> findText(content, "玫瑰面霜") != null);

        // The share button opens a dialog menu. Its entry with text 足迹 must start
        // BrowseRecordsActivity.
        detail.findViewById(R.id.image_share).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "足迹").performClick();
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowseRecordsActivity.class.getName(), records.getComponent().getClassName());

        // Add to cart posts a form body to the click path. The body is the assertion message, so a
        // failure prints what was actually sent.
        detail.findViewById(R.id.layout_add).performClick();
        String spec = shop.take("/app/goods/goodsDetail/goods/click").getBody().readUtf8();
        assertTrue(spec, spec.contains("goodsId=11") && spec.contains("productId=22"));
    }

    @Test
    public void fourCouponsShowTheFirstThreeAndTheNoticeOfGoodsNotMutedShows() {
        // goods 111's notice was muted; goods 11 was not
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("goods_tips", "111,");
        shop.reply(DETAIL, "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsId\":11,\"productId\":22,\"name\":\"玫瑰面霜\","
                + "\"cartType\":0,\"buyType\":1,\"goodsPhotoList\":[],\"notification\":\"保税仓发货\",\"ticketList\":["
                + "{\"name\":\"满100减10\"},{\"name\":\"满200减20\"},{\"name\":\"满300减30\"},{\"name\":\"满400减40\"}]}}");
        GoodsDetailNewsActivity detail = open(11, 22);
        View content = detail.findViewById(R.id.layout_scrollView_content);
        ShopServer.idleUntil(() -> findText(content, "玫瑰面霜") != null);

        // Four tickets are sent, but only the first three are checked. isShown also requires every
        // ancestor to be visible.
        for (String coupon : new String[]{"满100减10", "满200减20", "满300减30"}) {
            TextView shown = findText(content, coupon);
            assertTrue(coupon, shown != null && shown.isShown());
        }
        // The notice is looked for in any dialog shown so far, not only the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> findText(dialog.getWindow().getDecorView(), "保税仓发货") != null));
    }

    @Test
    public void theActivityCountdownStopsWhenTheHeaderIsDrawnAgainAndWhenThePageCloses() {
        String timed = "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsId\":11,\"productId\":22,\"name\":\"限时面霜\","
                + "\"activityType\":2,\"countDown\":3600,\"tagLabels\":[],\"cartType\":0,\"buyType\":1,\"goodsPhotoList\":[]}}";
        // The same body is also registered for the detial path, so a refresh that asks for it gets
        // the same timed goods.
        shop.reply(DETAIL, timed).reply("/app/goods/goodsDetail/goods/detial", timed);
        ActivityController<GoodsDetailNewsActivity> page = Robolectric.buildActivity(GoodsDetailNewsActivity.class,
                new Intent().putExtra("goodsId", 11).putExtra("productId", 22)).setup();
        View content = page.get().findViewById(R.id.layout_scrollView_content);
        ShopServer.idleUntil(() -> findText(content, "限时面霜") != null);
        // Keeps the countdown view of the first header so it can be checked after the header is
        // rebuilt.
        TextView before = content.findViewById(R.id.text_second);

        page.get().flashGoodsDetailAtPromotionSuccess();
        // A different TextView instance under the same id means the header was drawn again.
        ShopServer.idleUntil(() -> content.findViewById(R.id.text_second) != before);
        TextView after = content.findViewById(R.id.text_second);
        // The texts are read after destroy. Advancing the main looper three seconds would change
        // them if either header's countdown were still posting updates.
        page.pause().stop().destroy();
        String[] shown = {before.getText().toString(), after.getText().toString()};
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown[0], before.getText().toString());
        assertEquals(shown[1], after.getText().toString());
    }

    @Test
    public void aTimedGoodsWithoutLabelsStillShowsItsDetail() {
        // Unlike the previous test, the tagLabels field is absent altogether. The only check is
        // that the name still gets bound.
        shop.reply(DETAIL, "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsId\":11,\"productId\":22,\"name\":\"限时面霜\","
                + "\"activityType\":2,\"countDown\":3600,\"cartType\":0,\"buyType\":1,\"goodsPhotoList\":[]}}");
        View content = open(11, 22).findViewById(R.id.layout_scrollView_content);
        ShopServer.idleUntil(() -> findText(content, "限时面霜") != null);
    }

    @Test
    public void goodsNoLongerSoldOpenTheFailurePageWhichOffersOtherGoods() {
        // A non-zero code with a message is how the detail call fails here. The recommendation
        // path supplies the goods that the failure page offers.
        shop.reply(DETAIL, "{\"code\":300,\"msg\":\"商品已下架\"}")
                .reply("/app/goods/goodsDetail/goods/guessYourLike",
                        "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":5,\"productId\":6,\"name\":\"替代面霜\"}]}");
        GoodsDetailNewsActivity detail = open(11, 22);
        // A one-element array lets the lambda store the intent, because lambdas can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(GoodsFailureActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // Built from the captured intent, so the failure page receives whatever extras the detail
        // page put on it.
        GoodsFailureActivity failure = Robolectric.buildActivity(GoodsFailureActivity.class, next[0]).setup().get();
        RecyclerView liked = failure.findViewById(R.id.recycler_like_goods);
        // One goods in the reply gives an item count of 2, so the adapter holds one more item
        // besides the goods, and the goods row sits at position 1.
        ShopServer.idleUntil(() -> liked.getAdapter().getItemCount() == 2);
        ShopServer.idleUntil(() -> liked.findViewHolderForAdapterPosition(1) != null);
        liked.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent other = shadowOf(failure).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), other.getComponent().getClassName());
        // The row's "id" field (5) is passed on as the goodsId extra.
        assertEquals(5, other.getIntExtra("goodsId", 0));
    }

    @Test
    public void theFailurePagesBannerKeepsItsPicturesShapeAtAColumnsWidth() throws Exception {
        Buffer png = new Buffer();
        // ImageIO writes a real 100x50 PNG with desktop Java, so no Android graphics are involved.
        ImageIO.write(new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB), "png", png.outputStream());
        MockWebServer pictures = new MockWebServer();
        pictures.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(png));
        pictures.start();
        // The adType 99 section's picture URL points at the local picture server.
        shop.reply("/app/goods/goodsDetail/goods/guessYourLike",
                        "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":5,\"productId\":6,\"name\":\"替代面霜\"}]}")
                .reply("/app/frontal/index/homepage/getpic", "{\"code\":0,\"msg\":\"\",\"data\":{\"showList\":[{\"adType\":99,"
                        + "\"picList\":[{\"picList\":[{\"pic\":\"" + pictures.url("/b.png") + "\"}]}]}]}}");
        GoodsFailureActivity failure = Robolectric.buildActivity(GoodsFailureActivity.class).setup().get();
        Banner[] banner = new Banner[1];
        // Waits until both the banner view and its adapter exist, which means the picture list has
        // been bound.
        ShopServer.idleUntil(() -> (banner[0] = failure.findViewById(R.id.banner)) != null && banner[0].getAdapter() != null);
        // the list has two columns: the 100x50 picture is shown at half the screen's width
        assertEquals(ScreenUtils.getScreenWidth(failure) / 2 * 50 / 100, banner[0].getLayoutParams().height);
        pictures.shutdown();
    }

    @Test
    public void aBundleWhoseStartTimeCannotBeReadOffersTheReminder() {
        // An empty startTime cannot be parsed. The test expects the button to read 提醒我 rather than
        // the buy text.
        shop.reply("/app/activity/match/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"agpId\":3,\"name\":\"护肤搭配\","
                + "\"startTime\":\"\",\"matchType\":1,\"goodsList\":[],\"contentImgs\":[]}}");
        CollocationActivity bundle = Robolectric.buildActivity(CollocationActivity.class,
                new Intent().putExtra("agp_id", 3)).setup().get();
        TextView button = bundle.findViewById(R.id.text_now_buy);
        ShopServer.idleUntil(() -> "提醒我".contentEquals(button.getText()));
    }

    /**
     * Paths used by the legacy GoodsDetailActivity: detail data, recommendations and share save.
     */
    private static final String AGAIN = "/app/goods/goodsDetail/goods/again";
    private static final String LIKE = "/app/goods/goodsDetail/goods/guessYourLike";
    private static final String SHARE = "/app/goods/goodsDetail/share/save";

    /**
     * Only goodsId is passed. The productId in later requests comes from the detail reply.
     */
    private GoodsDetailActivity openLegacy(int goodsId) {
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theLegacyDetailsAddToCartAndBuyNowAskForTheSpecs() {
        shop.reply(AGAIN, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":11,\"productId\":22,\"name\":\"玫瑰面霜\","
                + "\"sellPrice\":99,\"storeNums\":5,\"goodsPhotoList\":[]}}");
        GoodsDetailActivity detail = openLegacy(11);
        assertEquals("11", shop.take(AGAIN).getRequestUrl().queryParameter("goodsId"));
        View window = detail.getWindow().getDecorView();
        ShopServer.idleUntil(() -> findText(window, "玫瑰面霜") != null);

        // The first take gets the add-to-cart request (clickType=1) and the second gets buy now
        // (clickType=3). productId=22 can only come from the AGAIN reply.
        ShopServer.click(detail.findViewById(R.id.tv_add));
        String add = shop.take("/app/goods/goodsDetail/goods/click").getBody().readUtf8();
        assertTrue(add, add.contains("clickType=1") && add.contains("goodsId=11") && add.contains("productId=22"));
        ShopServer.click(detail.findViewById(R.id.tv_buy));
        String buyNow = shop.take("/app/goods/goodsDetail/goods/click").getBody().readUtf8();
        assertTrue(buyNow, buyNow.contains("clickType=3") && buyNow.contains("goodsId=11"));
    }

    /** The share requests that the app handed to WeChat's SDK (which, with no WeChat here, logs and drops them). */
    private static long sentToWeChat() {
        // Logs accumulate over the whole test, so the count only grows, one per share request.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("sendReq")).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLegacyDetailSharesTheSameGoodsToChatMomentsAndChatAgain() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer pictures = new MockWebServer();
        // The dispatcher answers every path with the same 500x300 picture, however many times it
        // is asked.
        pictures.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        // The server is bound to a fixed address and port, and the shared img value is the
        // relative path g.png.
        pictures.start(InetAddress.getByName("127.0.0.1"), 80);
        try {
            shop.reply(AGAIN, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":11,\"productId\":22,\"name\":\"玫瑰面霜\","
                    + "\"img\":\"g.png\",\"sellPrice\":99,\"storeNums\":5,\"goodsPhotoList\":[]}}")
                    .reply(SHARE, "{\"code\":0,\"msg\":\"\",\"data\":{\"img\":\"g.png\",\"path\":\"p\"}}");
            GoodsDetailActivity detail = openLegacy(11);
            View window = detail.getWindow().getDecorView();
            ShopServer.idleUntil(() -> findText(window, "玫瑰面霜") != null);

            // Three rounds, the first target used twice. sent = i+1 is the running total expected,
            // for example the third round waits for a count of 3.
            int[] targets = {R.id.image_weixin, R.id.image_weixin_friend, R.id.image_weixin};
            for (int i = 0; i < targets.length; i++) {
                long sent = i + 1;
                ShopServer.click(detail.findViewById(R.id.image_share));
                ShopServer.click(ShadowDialog.getLatestDialog().findViewById(targets[i]));
                // Each round must send one share save request before the share reaches the SDK.
                shop.take(SHARE);
                ShopServer.idleUntil(() -> sentToWeChat() == sent);
            }
        } finally {
            pictures.shutdown();
        }
    }

    @Test
    public void theLegacyDetailsRecommendationsAreNotRepeatedByPullingUp() throws InterruptedException {
        // A single reply with one goods. Any further request for recommendations would show up in
        // shop.count.
        shop.reply(LIKE, "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":5,\"productId\":6,\"name\":\"替代面霜\"}]}");
        GoodsDetailActivity detail = openLegacy(11);
        View page = null;
        // Picks the view of the GoodsRecommendFragment among the activity's fragments.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodsRecommendFragment) {
                page = fragment.getView();
            }
        }
        RecyclerView liked = page.findViewById(R.id.recycler);
        ShopServer.idleUntil(() -> liked.getAdapter().getItemCount() == 1);

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Twenty rounds give the main looper 2 s of virtual time and background threads about 1 s
        // of real time to send a further request, if any were made.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Pulling up must neither request the recommendations again nor grow the list past its one
        // row.
        assertEquals(1, shop.count(LIKE));
        assertEquals(1, liked.getAdapter().getItemCount());
    }
}
