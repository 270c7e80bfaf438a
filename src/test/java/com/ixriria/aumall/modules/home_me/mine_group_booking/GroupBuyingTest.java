package com.ixriria.aumall.modules.home_me.mine_group_booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.adapter.TimeBookingAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the group-buying page builds its lists from the server's group types and opens a group's goods. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void aGroupTypeListsItsGoodsAndATapOpensTheGoods() {
        shop
                .reply("/app/activity/group/groupgoods/adForlist", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"adsList\":[],\"groupTypeList\":[{\"groupType\":2,\"name\":\"百团大战\"}]}}")
                .reply("/app/activity/group/groupgoods/newlist", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                        + "[{\"goodsId\":41,\"productId\":42,\"activityId\":43,\"name\":\"三人团面霜\",\"minPeople\":3,"
                        + "\"activityPrice\":39,\"activityGrayPrice\":79,\"goodsType\":\"group\"}]}}");
        TimeBookingActivity groups = Robolectric.buildActivity(TimeBookingActivity.class).setup().get();

        assertEquals("2", shop.take("/app/activity/group/groupgoods/newlist").getRequestUrl().queryParameter("groupType"));
        RecyclerView list = groups.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> ((TimeBookingAdapter) list.getAdapter()).getData().size() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent goods = shadowOf(groups).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(41, goods.getIntExtra("goodsId", 0));
        assertEquals(43, goods.getIntExtra("activityId", 0));
    }
}
