package com.ixriria.aumall.modules.order.post_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
            bean.setGoodsId(5 + i);
            bean.setProductId(7 + i);
            bean.setGoodsName("Tea");
            bean.setRefundType(i); // the second is in after-sale: it is not reviewed
            goods.add(bean);
        }
        Intent intent = new Intent().putExtra("goodsModels", goods).putExtra("orderId", "N1");
        PostCommentActivity screen = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        ShopServer.idleUntil(() -> screen.findViewById(R.id.star_group) != null);

        ((ViewGroup) screen.findViewById(R.id.star_group)).getChildAt(3).performClick();
        ((EditText) screen.findViewById(R.id.edittext)).setText("Good tea");
        shop.reply("/app/goods/comment/releaseGoodsComment", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        screen.findViewById(R.id.post_right_now).performClick();

        JSONObject sent = new JSONObject(shop.take("/app/goods/comment/releaseGoodsComment").getBody().readUtf8());
        assertEquals("N1", sent.getString("orderNo"));
        assertEquals(1, sent.getInt("isAnonymous"));
        assertEquals(1, sent.getJSONArray("releaseGoodsCommentList").length());
        JSONObject comment = sent.getJSONArray("releaseGoodsCommentList").getJSONObject(0);
        assertEquals(5, comment.getInt("goodsId"));
        assertEquals(4, comment.getInt("star"));
        assertEquals("Good tea", comment.getString("content"));

        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(MyCommentActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
