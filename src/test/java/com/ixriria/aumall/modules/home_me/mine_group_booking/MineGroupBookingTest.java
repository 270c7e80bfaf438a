/*
 * Robolectric tests of the "my group buying" screen, whose tabs each ask the same groupuser/list
 * path with their own type and page parameters. A test queues a reply for that path and builds the
 * activity. It then waits for row 0 and checks the row's text, the detail link's id extra, the
 * fourth avatar, and the page used after a failed load-more. Requests from all the tabs reach the
 * server at start, so the tests filter them by query before asserting.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: my group buying lists my groups by state and opens a group's detail. */
@RunWith(RobolectricTestRunner.class)
public class MineGroupBookingTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh server.
     */
    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void myGroupsAreListedAndOpenTheirDetail() {
        String list = "/app/activity/group/groupuser/list";
        // The row's id 77 is the value the detail link must pass on as the id extra.
        shop.reply(list, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                + "[{\"id\":77,\"name\":\"三人团面霜\",\"buyPrice\":39,\"buyNum\":1,\"stateStr\":\"拼团中\"}]}}");
        MineGroupBookingActivity groups = Robolectric.buildActivity(MineGroupBookingActivity.class).setup().get();

        // each state's tab asks for its own page, in no fixed order; the first tab's is type 0
        while (!"type=0&page=1".equals(shop.take(list).getRequestUrl().query())) {
        }
        RecyclerView rows = groups.findViewById(R.id.mRecyclerView);
        // A one-element array lets the lambda hand out the row it found.
        View[] first = new View[1];
        // The check for text_name makes sure position 0 is a goods row before it is used, and not
        // some other view at that position.
        ShopServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && (first[0] = rows.findViewHolderForAdapterPosition(0).itemView).findViewById(R.id.text_name) != null);
        View row = first[0];
        assertEquals("三人团面霜", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("拼团中", ((TextView) row.findViewById(R.id.text_status_name)).getText().toString());
        ShopServer.click(row.findViewById(R.id.text_group_detail));

        Intent detail = shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 77 comes unchanged from the reply's id field.
        assertEquals(77, detail.getIntExtra("id", 0));
    }

    @Test
    public void aGroupOfFourShowsTheFourthAvatar() {
        String list = "/app/activity/group/groupuser/list";
        // Four users are given so that image_head4 has a user to show. The screen is expected to
        // reach the fourth entry of userList.
        shop.reply(list, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"id\":78,\"name\":\"四人团\",\"userList\":"
                + "[{\"headIco\":\"a.png\"},{\"headIco\":\"b.png\"},{\"headIco\":\"c.png\"},{\"headIco\":\"d.png\"}]}]}}");
        MineGroupBookingActivity groups = Robolectric.buildActivity(MineGroupBookingActivity.class).setup().get();
        RecyclerView rows = groups.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_head4) != null);
        ImageView fourth = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_head4);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        // Checking for a drawable shows that an image was set on the fourth avatar, not only that
        // it was made visible.
        assertNotNull(fourth.getDrawable());
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextOneAsksForTheSamePage() {
        String list = "/app/activity/group/groupuser/list";
        // totalCount 2 with one row leaves a second page for load-more.
        String page = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":2,\"list\":[{\"id\":77,\"name\":\"三人团面霜\"}]}}";
        shop.reply(list, page);
        MineGroupBookingActivity groups = Robolectric.buildActivity(MineGroupBookingActivity.class).setup().get();
        RecyclerView rows = groups.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);

        SmartRefreshLayout refresh = groups.findViewById(R.id.mSmartRefreshLayout);
        // Code 1 is the failing reply served to the load-more.
        shop.reply(list, "{\"code\":1,\"msg\":\"失败\",\"data\":null}");
        refresh.autoLoadMore();
        // laterPage skips the page 1 requests that the other tabs may still be making.
        assertEquals("2", laterPage(list));
        // The load-more has to end after the failure before another one can start.
        ShopServer.idleUntil(() -> refresh.getState() == RefreshState.None);

        shop.reply(list, page);
        refresh.autoLoadMore();
        // Page 2 is asked for again, which shows the failed load did not move the page counter
        // forward.
        assertEquals("2", laterPage(list));
    }

    /** The page of the next request past each tab's first page. */
    private String laterPage(String list) {
        // A request with no page parameter also ends the loop, because "1".equals(null) is false,
        // and null is then returned.
        String page;
        while ("1".equals(page = shop.take(list).getRequestUrl().queryParameter("page"))) {
        }
        return page;
    }
}
