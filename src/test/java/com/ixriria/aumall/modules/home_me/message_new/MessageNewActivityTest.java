/*
 * Follows a message from the category list into its detail list and marks it read, checking each
 * request the app sends to ShopServer. The category screen is built first. The detail screen is
 * then built from the intent the category tap started, so the category id taken from the first
 * reply travels into the detail page's request. Row taps use the row helper from
 * CollectionActivityTest.
 */
package com.ixriria.aumall.modules.home_me.message_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.collect.CollectionActivityTest;
import com.ixriria.aumall.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** J30: the message centre, a category's messages, and marking one read. */
@RunWith(RobolectricTestRunner.class)
public class MessageNewActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void categoryOpensItsMessagesAndATappedOneIsMarkedRead() {
        // The token stored here is expected back as the token header of the list request.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // Two categories, the first with id 3; tapping row 0 must therefore ask for category 3.
        shop.reply("/app/frontal/notice/messageCenter/list", "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":3,\"name\":\"物流消息\",\"unReadNum\":2},"
                + "{\"id\":4,\"name\":\"活动消息\",\"unReadNum\":0}]}");
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        RecordedRequest list = shop.take("/app/frontal/notice/messageCenter/list");
        assertEquals("t", list.getHeader("token"));
        RecyclerView categories = centre.findViewById(R.id.recycle_order);
        // Waits until both categories are in the adapter before tapping a row.
        ShopServer.idleUntil(() -> categories.getAdapter().getItemCount() == 2);

        CollectionActivityTest.row(categories, 0).performClick();
        Intent toDetail = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageNewDetailListActivity.class.getName(), toDetail.getComponent().getClassName());

        shop.reply("/app/frontal/notice/message/listbyuser", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"id\":90,\"title\":\"已发货\"}]}}");
        // The detail reply is queued before the screen is built, because setup() sends the first
        // page request at once.
        MessageNewDetailListActivity detail = Robolectric.buildActivity(MessageNewDetailListActivity.class, toDetail).setup().get();
        HttpUrl page = shop.take("/app/frontal/notice/message/listbyuser").getRequestUrl();
        // The first request asks for page 1 of category 3, the id of the tapped row.
        assertEquals("1", page.queryParameter("page"));
        assertEquals("3", page.queryParameter("category"));
        RecyclerView messages = detail.findViewById(R.id.recycle_order);
        // the list counts its empty view as a row too: wait for the message itself
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().size() == 1);

        shop.reply("/app/frontal/notice/message/changeRead", "{\"code\":0,\"msg\":\"\"}");
        CollectionActivityTest.row(messages, 0).performClick();
        RecordedRequest read = shop.take("/app/frontal/notice/message/changeRead");
        // The read call sends only the message's id, 90 from the detail reply, as a form body.
        assertEquals("id=90", read.getBody().readUtf8());
    }
}
