/*
 * Robolectric tests drive the group-buying list screen and the group detail screen against JSON
 * replies queued on the ShopServer rule. Each test queues replies by endpoint path before it
 * builds the activity. It then takes the recorded request to check its query, and idles until the
 * views show the reply. The list tests check that the group type from the ad reply drives the
 * goods request, that a failed load-more does not move past its page, and that a destroyed list
 * stops its countdown. The detail tests check which countdown is shown and that early taps start
 * nothing.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.adapter.TimeBookingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J10: the group-buying page builds its lists from the server's group types and opens a group's goods. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own ShopServer
     * with its own queued replies and recorded requests.
     */
    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void aGroupTypeListsItsGoodsAndATapOpensTheGoods() {
        // The ad reply holds exactly one group type, 2, and the goods reply holds one row whose
        // goodsId 41 and activityId 43 the tap must forward. productId 42 is never checked.
        shop
                .reply("/app/activity/group/groupgoods/adForlist", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"adsList\":[],\"groupTypeList\":[{\"groupType\":2,\"name\":\"百团大战\"}]}}")
                .reply("/app/activity/group/groupgoods/newlist", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                        + "[{\"goodsId\":41,\"productId\":42,\"activityId\":43,\"name\":\"三人团面霜\",\"minPeople\":3,"
                        + "\"activityPrice\":39,\"activityGrayPrice\":79,\"goodsType\":\"group\"}]}}");
        // setup() takes the activity through create, start and resume, so the replies are queued
        // before it is called.
        TimeBookingActivity groups = Robolectric.buildActivity(TimeBookingActivity.class).setup().get();

        // This shows that the goods request is built from the parsed ad reply: 2 is the groupType
        // value from that reply.
        assertEquals("2", shop.take("/app/activity/group/groupgoods/newlist").getRequestUrl().queryParameter("groupType"));
        RecyclerView list = groups.findViewById(R.id.mRecyclerView);
        // Both parts are needed. The adapter can hold the row before the RecyclerView has laid out
        // a holder for position 0, and the click below would then fail on null.
        ShopServer.idleUntil(() -> ((TimeBookingAdapter) list.getAdapter()).getData().size() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity returns the intent the row's click passed to startActivity, so
        // the extras checked are the ones the row put in.
        Intent goods = shadowOf(groups).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(41, goods.getIntExtra("goodsId", 0));
        assertEquals(43, goods.getIntExtra("activityId", 0));
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextOneAsksForTheSamePage() {
        // totalCount 2 with a single row means a second page remains, so load-more is allowed to
        // ask for it.
        String goods = "/app/activity/group/groupgoods/newlist";
        String page = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":2,\"list\":[{\"goodsId\":41,\"name\":\"三人团面霜\"}]}}";
        shop.reply("/app/activity/group/groupgoods/adForlist", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"adsList\":[],\"groupTypeList\":[{\"groupType\":2,\"name\":\"百团大战\"}]}}")
                .reply(goods, page);
        TimeBookingActivity groups = Robolectric.buildActivity(TimeBookingActivity.class).setup().get();
        // This takes the first page's request so that the next take returns the load-more request.
        shop.take(goods);
        RecyclerView list = groups.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> ((TimeBookingAdapter) list.getAdapter()).getData().size() == 1);

        SmartRefreshLayout refresh = groups.findViewById(R.id.mSmartRefreshLayout);
        // A reply with code 1 is the failing case, and it replaces the queued page for the next
        // request.
        shop.reply(goods, "{\"code\":1,\"msg\":\"失败\",\"data\":null}");
        refresh.autoLoadMore();
        assertEquals("2", shop.take(goods).getRequestUrl().queryParameter("page"));
        // Waiting for RefreshState.None shows that the failure ended the load-more instead of
        // leaving it in the loading state.
        ShopServer.idleUntil(() -> refresh.getState() == RefreshState.None);

        shop.reply(goods, page);
        refresh.autoLoadMore();
        // It asks for page 2 again. Had the failed page been counted as loaded, this request would
        // ask for page 3.
        assertEquals("2", shop.take(goods).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void aClosedGroupListStopsCountingDownItsTimedGoods() {
        // This row carries activityType 6 and a startTimeLong, so it is drawn with the
        // text_time_sale field that the test watches.
        shop.reply("/app/activity/group/groupgoods/adForlist", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"adsList\":[],\"groupTypeList\":[{\"groupType\":2,\"name\":\"百团大战\"}]}}")
                .reply("/app/activity/group/groupgoods/newlist", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                        + "[{\"goodsId\":41,\"name\":\"限时面霜\",\"minPeople\":3,\"activityPrice\":39,\"activityGrayPrice\":79,"
                        + "\"activityType\":6,\"startTimeLong\":3600}]}}");
        // The controller is kept, not just the activity, so that the test can drive the lifecycle
        // down to destroy.
        ActivityController<TimeBookingActivity> groups = Robolectric.buildActivity(TimeBookingActivity.class).setup();
        shop.take("/app/activity/group/groupgoods/newlist");
        RecyclerView list = groups.get().findViewById(R.id.mRecyclerView);
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        TextView[] time = new TextView[1];
        // the goods row, not the list's empty view that stands at its place before
        ShopServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && (time[0] = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_time_sale)) != null);

        // The activity has to be paused and stopped before it can be destroyed, and the text is
        // read only after destroy.
        groups.pause().stop().destroy();
        String shown = time[0].getText().toString();
        // This advances the main looper by 3 seconds of virtual time. A countdown that still
        // posted its ticks would change the text by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, time[0].getText().toString());
    }

    /**
     * This detail endpoint is shared by both detail tests through openGroup.
     */
    private static final String GROUP = "/app/activity/group/groupuser/info";

    /**
     * The caller queues a GROUP reply first, or none at all to test the not-loaded state. The id
     * extra 7 must come back as the id query parameter.
     */
    private GroupDetailActivity openGroup() {
        Intent intent = new Intent().putExtra("id", 7);
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        assertEquals("7", shop.take(GROUP).getRequestUrl().queryParameter("id"));
        return group;
    }

    @Test
    public void aGroupOwingAPriceDifferenceCountsDownThePaymentTime() {
        // times is 90061 s = 1 d 1 h 1 min 1 s, and priceTimes is 3661 s = 0 d 1 h 1 min 1 s.
        // subPrice 5 marks a price difference that is still owed.
        shop.reply(GROUP, "{\"code\":0,\"msg\":\"\",\"data\":{\"aguId\":7,\"isDeliver\":1,\"activeState\":0,"
                + "\"minPeople\":3,\"currentPeopleNum\":1,\"times\":90061,\"subPrice\":5,\"priceTimes\":3661,\"btnType\":1}}");
        GroupDetailActivity group = openGroup();

        TextView day = group.findViewById(R.id.text_group_day);
        TextView hour = group.findViewById(R.id.text_group_hour);
        // Day is filled from the same reply as hour, so once it has text, hour is set as well.
        ShopServer.idleUntil(() -> day.getText().length() > 0);
        // Day 0 and hour "01" match priceTimes 3661; times 90061 would give day 1. So the payment
        // countdown is shown, with the hour padded to two digits and the day not padded.
        assertEquals("0", day.getText().toString());
        assertEquals("01", hour.getText().toString());
    }

    @Test
    public void aTapOnTheGroupButtonBeforeTheGroupHasLoadedDoesNothing() {
        // No GROUP reply is queued here, so the group's data never loads before the taps.
        GroupDetailActivity group = openGroup();

        // Both buttons are tapped, and neither may start an activity while nothing has loaded.
        ShopServer.click(group.findViewById(R.id.text_bottom_button));
        ShopServer.click(group.findViewById(R.id.button_group_new));
        assertNull(shadowOf(group).getNextStartedActivity());
    }
}
