package com.ixriria.aumall.modules.home_found.new_find.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** J21 replays: the playback list (discover → live → 查看更多, scrolled to under a full live page on a phone); a row pulled to refresh with more goods shows them all, and opens its playback; the live page, paged two tags away and back, and then left, throws nothing; a playback's goods for points alone show their points. */
@RunWith(RobolectricTestRunner.class)
public class MorePlaybackTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /** The list's page: one playback with this many goods. */
    private static String page(int goods) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < goods; i++) {
            list.append(i == 0 ? "" : ",").append("{\"img\":\"g.png\",\"sellPrice\":\"9.9\"}");
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"liveId\":90,\"title\":\"t\",\"coverType\":0,"
                + "\"shelveProductList\":[" + list + "]}]}}";
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A finger drags the list down by 600 px and lets go. */
    private static void pullDown(View refresh) {
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, action, 200, 50 + Math.min(step, 10) * 60, 0));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aRefreshedRowShowsAllItsGoodsAndOpensItsPlayback() {
        shop.reply("/app/discovery/v2/tags", "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":\"explore\",\"name\":\"发现\"},{\"id\":\"follow\",\"name\":\"关注\"},{\"id\":\"live\",\"name\":\"直播\"}]}");
        shop.reply("/app/live/tab/info", "{\"code\":0,\"msg\":\"\",\"data\":{\"topOfficialLive\":{\"liveId\":7,\"liveStatus\":3,\"coverImg\":\"c.png\","
                + "\"livePullUrlVO\":{\"rtmpUrl\":\"rtmp://live/7\"},\"firstSuggestProduct\":{\"productId\":1,\"productName\":\"绿茶\",\"productPrice\":\"9.9\"},"
                + "\"secondSuggestProduct\":{\"productId\":2,\"productName\":\"红茶\",\"productPrice\":\"19.9\"}},"
                + "\"suggestAnchors\":[{\"liveId\":12,\"userName\":\"host\"}],"
                + "\"highlightsProducts\":[{\"liveId\":7,\"playPath\":\"p1\"},{\"liveId\":7,\"playPath\":\"p2\"}],"
                + "\"playBackVos\":[{\"liveId\":90,\"title\":\"t\"},{\"liveId\":91,\"title\":\"u\"}]}}");
        shop.reply("/app/live/tab/morePlayBack", page(1));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        ShopServer.click(main.findViewById(R.id.layout_faxian));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ShopServer.idleUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).view.performClick();
        shop.take("/app/live/tab/info");
        RecyclerView replays = main.findViewById(R.id.rv_live_playback);
        ShopServer.idleUntil(() -> replays.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page is laid out with its data
        // 查看更多 under the replays is on the screen above the tab bar, or the page scrolls it there
        View toMore = main.findViewById(R.id.ll_live_playback_more);
        toMore.requestRectangleOnScreen(new Rect(0, 0, toMore.getWidth(), toMore.getHeight()), true);
        int[] at = new int[2];
        int[] bar = new int[2];
        toMore.getLocationInWindow(at);
        main.findViewById(R.id.layout_footer).getLocationInWindow(bar);
        assertTrue("查看更多 at y=" + at[1] + ", " + toMore.getHeight() + " px tall",
                toMore.getHeight() > 0 && at[1] >= 0 && at[1] + toMore.getHeight() <= bar[1]);
        toMore.performClick();
        MorePlaybackActivity more = Robolectric.buildActivity(MorePlaybackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        RecyclerView list = more.findViewById(R.id.rv_live_playback);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        ShopServer.idleUntil(() -> rows.getData().size() == 1);
        layOut(list);
        View row = list.getChildAt(0);

        shop.reply("/app/live/tab/morePlayBack", page(3)); // the same playback, now with three goods
        shadowOf(Looper.getMainLooper()).idle(); // the first load's finishRefresh, before the finger comes
        pullDown(more.findViewById(R.id.refreshLayout));
        ShopServer.idleUntil(() -> ((PlayBackVosDTO) rows.getData().get(0)).getShelveProductList().size() == 3);
        layOut(list);
        assertSame(row, list.getChildAt(0));
        ViewGroup goods = row.findViewById(R.id.cl_goods);
        int shown = 0;
        for (int i = 0; i < 5; i++) {
            if (goods.getChildAt(i * 2).getVisibility() == View.VISIBLE && goods.getChildAt(i * 2 + 1).getVisibility() == View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(3, shown);

        row.performClick();
        Intent toPlayback = shadowOf(more).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), toPlayback.getComponent().getClassName());
        assertEquals(90, toPlayback.getIntExtra("liveId", -1));
        shop.reply("/app/live/playback", "{\"code\":0,\"msg\":\"\",\"data\":{\"liveId\":90,\"username\":\"host\",\"adminCommentInfoList\":[]}}");
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, toPlayback).setup().get();
        assertEquals("90", shop.take("/app/live/playback").getRequestUrl().queryParameter("liveId"));
        ShopServer.idleUntil(() -> playback.findViewById(R.id.host_name) != null);
        // a real player's first size report sets these params as RelativeLayout's (the stand-in reports none)
        assertTrue(playback.findViewById(R.id.video_view).getLayoutParams() instanceof RelativeLayout.LayoutParams);
        // the completion listener looks the controller and the mask up inside the player (the stand-in never completes)
        View video = playback.findViewById(R.id.video_view);
        assertNotNull(video.findViewById(R.id.video_controller));
        assertNotNull(video.findViewById(R.id.mask_layout));

        // two tags away the live page's view is destroyed; back on 直播 it is made and filled anew; then the app is left
        tabs.getTabAt(0).view.performClick();
        tabs.getTabAt(2).view.performClick();
        shop.take("/app/live/tab/info");
        ShopServer.idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_live_playback)).getAdapter().getItemCount() == 2);
        app.pause().stop().destroy();
    }

    @Test
    public void aPlaybackListsGoodsForPointsAlone() {
        shop.reply("/app/live/playback", "{\"code\":0,\"msg\":\"\",\"data\":{\"liveId\":90,\"username\":\"host\",\"startTimestamp\":1000,\"adminCommentInfoList\":[]}}");
        shop.reply("/app/live/mainProductList", "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":5,\"productId\":6,\"name\":\"积分茶\",\"point\":100,\"startTimestamp\":1065}]}");
        Intent toPlayback = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class).putExtra("liveId", 90);
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, toPlayback).setup().get();

        ShopServer.idleUntil(() -> {
            RecyclerView list = playback.findViewById(R.id.playback_recycler);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView nodes = playback.findViewById(R.id.playback_recycler);
        layOut(nodes);
        assertEquals("100", ((TextView) nodes.getChildAt(0).findViewById(R.id.text_price)).getText().toString());
    }
}
