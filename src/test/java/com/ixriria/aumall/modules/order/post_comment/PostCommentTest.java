/*
 * Robolectric tests for posting goods reviews and for the my-comments list. The posting tests
 * build the screen with AuOrderGoodsListBean goods, rate and fill in each shown row through its
 * star_group and edittext, click post, and parse the JSON body sent to the comment path. One test
 * checks which goods are sent and that the screen then opens my comments and finishes. Another
 * scrolls through eight rows to check each comment stays with its own goods. The last loads my
 * comments, refreshes to an empty page and expects the empty row.
 */
package com.ixriria.aumall.modules.order.post_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** J15: rating and commenting on an order's goods posts the review, then shows my comments. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void ratedCommentIsPostedForTheOrdersGoods() throws Exception {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        ArrayList<AuOrderGoodsListBean> goods = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AuOrderGoodsListBean bean = new AuOrderGoodsListBean();
            // Sets goods ids 5 and 6 and product ids 7 and 8; only the first bean gets refundType
            // 0.
            bean.setGoodsId(5 + i);
            bean.setProductId(7 + i);
            bean.setGoodsName("Tea");
            bean.setRefundType(i); // the second is in after-sale: it is not reviewed
            goods.add(bean);
        }
        // The order is passed in as orderId, but is expected back in the body as orderNo.
        Intent intent = new Intent().putExtra("goodsModels", goods).putExtra("orderId", "N1");
        PostCommentActivity screen = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        // Waits until the rows are laid out, so the first row's star group can be found.
        ShopServer.idleUntil(() -> screen.findViewById(R.id.star_group) != null);

        ((ViewGroup) screen.findViewById(R.id.star_group)).getChildAt(3).performClick();
        ((EditText) screen.findViewById(R.id.edittext)).setText("Good tea");
        // The reply must be registered before posting, because the click sends the request.
        shop.reply("/app/goods/comment/releaseGoodsComment", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        screen.findViewById(R.id.post_right_now).performClick();

        JSONObject sent = new JSONObject(shop.take("/app/goods/comment/releaseGoodsComment").getBody().readUtf8());
        assertEquals("N1", sent.getString("orderNo"));
        // isAnonymous is 1 even though the test never sets it, so this is the screen's value when
        // the choice is left alone.
        assertEquals(1, sent.getInt("isAnonymous"));
        // Only the goods with refundType 0 is sent.
        assertEquals(1, sent.getJSONArray("releaseGoodsCommentList").length());
        JSONObject comment = sent.getJSONArray("releaseGoodsCommentList").getJSONObject(0);
        assertEquals(5, comment.getInt("goodsId"));
        // Clicking the child at index 3, the fourth star, gives star 4.
        assertEquals(4, comment.getInt("star"));
        assertEquals("Good tea", comment.getString("content"));

        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes it, so
        // a second call would not see it.
        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(MyCommentActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void commentsTypedWhileScrollingStayWithTheirGoods() throws Exception {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        ArrayList<AuOrderGoodsListBean> goods = new ArrayList<>();
        // Builds eight goods, ids 10 to 17 and all open to review, so the list must scroll and its
        // row views may be reused.
        for (int i = 0; i < 8; i++) {
            AuOrderGoodsListBean bean = new AuOrderGoodsListBean();
            bean.setGoodsId(10 + i);
            bean.setProductId(20 + i);
            bean.setGoodsName("Tea");
            bean.setRefundType(0);
            goods.add(bean);
        }
        Intent intent = new Intent().putExtra("goodsModels", goods).putExtra("orderId", "N1");
        PostCommentActivity screen = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_post_comment);
        for (int i = 0; i < goods.size(); i++) {
            // Copies i for the lambda, which needs an effectively final value.
            int position = i;
            rows.scrollToPosition(position);
            // Scrolls each row into view and waits for its holder, because a row that is off
            // screen has no view to click.
            ShopServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            ((ViewGroup) row.findViewById(R.id.star_group)).getChildAt(4).performClick();
            ((EditText) row.findViewById(R.id.edittext)).setText("Good tea " + i);
        }
        shop.reply("/app/goods/comment/releaseGoodsComment", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        screen.findViewById(R.id.post_right_now).performClick();

        JSONArray sent = new JSONObject(shop.take("/app/goods/comment/releaseGoodsComment").getBody().readUtf8())
                .getJSONArray("releaseGoodsCommentList");
        for (int i = 0; i < goods.size(); i++) {
            // Sent entries keep the adapter order, so entry i must hold the text typed into row i.
            // A reused row view that carried its text over to other goods would fail here.
            assertEquals("Good tea " + i, sent.getJSONObject(i).getString("content"));
        }
    }

    @Test
    public void refreshingToAnEmptyPageEmptiesMyComments() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // One comment, so the list first shows a single goods row.
        shop.reply("/app/goods/comment/getMyComments", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"goodsId\":5,\"goodsName\":\"Tea\",\"star\":4,\"content\":\"Good tea\",\"createTime\":\"2026-12-01 10:00:00\"}]}}");
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_my_comment);
        ShopServer.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_item_goods_name) != null);

        // Empty data with no list, so the refresh that follows must clear the row shown before.
        shop.reply("/app/goods/comment/getMyComments", "{\"code\":0,\"msg\":\"\",\"data\":{}}");
        ((SmartRefreshLayout) screen.findViewById(R.id.mRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header's animation
        // After the refresh the list again has one child, now the empty-info row in place of the
        // comment.
        ShopServer.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.text_empty_info) != null);
    }
}
