package com.ixriria.aumall.modules.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** J7: hot words and history on the search page, a search kept in SP and handed to the result list, whose rows open the goods. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void aHotWordIsSearchedKeptFirstInHistoryAndListed() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("search_history", "[\"口红\"]");
        shop
                .reply("/app/goods/searchRank/list", "{\"code\":0,\"msg\":\"\",\"data\":[{\"keyword\":\"防晒\"}]}")
                .reply("/app/goods/goodsDetail/goods/searchRecommend", "{\"code\":0,\"msg\":\"\",\"data\":[]}")
                .reply("/app/goods/searchRank/info", "{\"code\":1,\"msg\":\"no jump\"}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        ViewGroup hot = search.findViewById(R.id.id_flowlayouthot);
        ViewGroup history = search.findViewById(R.id.gridviewolddata);
        ShopServer.idleUntil(() -> hot.getChildCount() == 1);
        assertEquals("口红", ((TextView) history.getChildAt(0)).getText().toString());

        hot.getChildAt(0).performClick();
        assertEquals("[\"防晒\",\"口红\"]", sp.getString("search_history"));
        assertEquals("防晒", shop.take("/app/goods/searchRank/info").getRequestUrl().queryParameter("keyword"));
        Intent[] list = new Intent[1];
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
        ShopServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1
                && CollectionActivityTest.row(rows, 0).findViewById(R.id.tv_goods) != null);
        View row = CollectionActivityTest.row(rows, 0);
        assertEquals("防晒霜", ((TextView) row.findViewById(R.id.tv_goods)).getText().toString());
        assertEquals("会员价 ¥80.00", ((TextView) row.findViewById(R.id.text_vip_price)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("goodsId", 0));
    }
}
