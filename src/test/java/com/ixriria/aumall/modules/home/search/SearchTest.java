/*
 * Covers the search page and its results under Robolectric with ShopServer replies. The history is
 * a JSON array string kept in SPUtils under search_history. Clicking a hot word or history entry
 * updates that string, asks searchRank/info for the word, then starts SearchListActivity with it
 * as searchMsg. The helper goods builds result pages with predictable ids, and dragUp sends a full
 * touch drag over a list so that the paging tests can scroll past the last row.
 */
package com.ixriria.aumall.modules.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivityTest;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

/** J7: hot words and history on the search page, a search kept in SP and handed to the result list, whose rows open the goods. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void aHotWordIsSearchedKeptFirstInHistoryAndListed() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        // Seeds one history entry before the page reads it.
        sp.put("search_history", "[\"口红\"]");
        shop
                .reply("/app/goods/searchRank/list", "{\"code\":0,\"msg\":\"\",\"data\":[{\"keyword\":\"防晒\"}]}")
                .reply("/app/goods/goodsDetail/goods/searchRecommend", "{\"code\":0,\"msg\":\"\",\"data\":[]}")
                .reply("/app/goods/searchRank/info", "{\"code\":1,\"msg\":\"no jump\"}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        ViewGroup hot = search.findViewById(R.id.id_flowlayouthot);
        ViewGroup history = search.findViewById(R.id.gridviewolddata);
        // One keyword in the rank reply gives exactly one hot word view.
        ShopServer.idleUntil(() -> hot.getChildCount() == 1);
        assertEquals("口红", ((TextView) history.getChildAt(0)).getText().toString());

        hot.getChildAt(0).performClick();
        // The clicked word goes to the front: ["口红"] becomes ["防晒","口红"].
        assertEquals("[\"防晒\",\"口红\"]", sp.getString("search_history"));
        assertEquals("防晒", shop.take("/app/goods/searchRank/info").getRequestUrl().queryParameter("keyword"));
        Intent[] list = new Intent[1];
        // The result list is started after the info reply arrives, so the test waits for it.
        ShopServer.idleUntil(() -> (list[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertEquals(SearchListActivity.class.getName(), list[0].getComponent().getClassName());
        assertEquals("防晒", list[0].getStringExtra("searchMsg"));

        // a word already kept is searched again without being added twice or moved
        history.getChildAt(1).performClick();
        assertEquals("[\"防晒\",\"口红\"]", sp.getString("search_history"));

        // the result list in its default (list) mode
        shop.reply("/app/goods/goodsDetail/goods/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":5,\"productId\":6,"
                + "\"name\":\"防晒霜\",\"sellPrice\":99,\"appCost\":99,\"vipPrice\":80,\"marketPrice\":120}]}}");
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, list[0]).setup().get();
        assertEquals("防晒", shop.take("/app/goods/goodsDetail/goods/list").getRequestUrl().queryParameter("keyword"));
        RecyclerView rows = results.findViewById(R.id.rv_list);
        // Waits until the first row is bound, not just until the adapter counts it.
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1
                && CollectionActivityTest.row(rows, 0).findViewById(R.id.tv_goods) != null);
        View row = CollectionActivityTest.row(rows, 0);
        assertEquals("防晒霜", ((TextView) row.findViewById(R.id.tv_goods)).getText().toString());
        // The vipPrice of 80 is shown with two decimals after the fixed prefix.
        assertEquals("会员价 ¥80.00", ((TextView) row.findViewById(R.id.text_vip_price)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void withNoHotWordsTheHistoryStillShows() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("search_history", "[\"口红\"]");
        shop
                .reply("/app/goods/searchRank/list", "{\"code\":0,\"msg\":\"\",\"data\":null}")
                .reply("/app/goods/goodsDetail/goods/searchRecommend", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = search.findViewById(R.id.gridviewolddata);
        ShopServer.idleUntil(() -> history.getChildCount() == 1);
        assertEquals("口红", ((TextView) history.getChildAt(0)).getText().toString());
    }

    /** Page {@code page} of the search: {@code n} goods. */
    static String goods(int page, int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < n; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(page * 100 + i).append(",\"productId\":1,\"name\":\"防晒霜")
                    .append(i).append("\",\"sellPrice\":99,\"appCost\":99,\"vipPrice\":80,\"marketPrice\":120}");
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}";
    }

    /** A finger on the touch screen drags slowly up over the list, from near its bottom to near its top, and lets go. */
    static void dragUp(View window, View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, top = at[1] + 10, bottom = at[1] + list.getHeight() - 10;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 21; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, bottom - (bottom - top) * Math.min(step, 20) / 20, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Fixes the screen size so that ten rows and the drag distances are the same on every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void draggingUpPastTheLastResultLoadsTheNextPage() {
        String path = "/app/goods/goodsDetail/goods/list";
        shop.reply(path, goods(1, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("searchMsg", "防晒");
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, intent).setup().visible().get();
        // The first results request asks for page 1.
        assertEquals("1", shop.take(path).getRequestUrl().queryParameter("page"));
        RecyclerView rows = results.findViewById(R.id.rv_list);
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        // The next page's reply is registered before dragging, because the drag itself triggers
        // the request.
        shop.reply(path, goods(2, 4));

        // the first drag scrolls the ten rows, the second goes on past the last one
        dragUp(results.getWindow().getDecorView(), rows);
        dragUp(results.getWindow().getDecorView(), rows);
        // The second drag must request page 2, and its four rows are appended to the ten: 10+4=14.
        assertEquals("2", shop.take(path).getRequestUrl().queryParameter("page"));
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 14);
    }

    /**
     * The first half repeats the paging test to leave the list on page 2.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sortingByPriceAfterALaterPageStartsAgainAtTheFirst() {
        String path = "/app/goods/goodsDetail/goods/list";
        shop.reply(path, goods(1, 10));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("searchMsg", "防晒");
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, intent).setup().visible().get();
        shop.take(path);
        RecyclerView rows = results.findViewById(R.id.rv_list);
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        shop.reply(path, goods(2, 4));
        dragUp(results.getWindow().getDecorView(), rows);
        dragUp(results.getWindow().getDecorView(), rows);
        assertEquals("2", shop.take(path).getRequestUrl().queryParameter("page"));
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 14);

        shop.reply(path, goods(3, 10));
        // Sorting by price must ask again from page 1 in ascending order, and its ten rows replace
        // the fourteen rather than being added to them.
        ShopServer.click(results.findViewById(R.id.layout_price));
        RecordedRequest sorted = shop.take(path);
        assertEquals("asc", sorted.getRequestUrl().queryParameter("order"));
        assertEquals("1", sorted.getRequestUrl().queryParameter("page"));
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 10);
    }
}
