/*
 * Checks the favourites and browsing-history screens under Robolectric against canned ShopServer
 * replies. Before each test, ClickDebounce is reset and a token is stored in SPUtils. row forces a
 * full-size layout so that a view holder exists for a position. clickText searches a view tree for
 * a text and clicks the match. The favourites test selects one row and deletes it. The history
 * test checks that days are flattened into single goods rows, then clears the history and expects
 * a reload from page 1.
 */
package com.ixriria.aumall.modules.home_me.collect;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.me.activity.BrowseRecordsActivity;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** J20: favourites and browsing history. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void loggedIn() {
        ClickDebounce.reset();
        // The token is stored before any activity is built, so each screen already finds it when
        // it starts.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is first measured and laid
     * out at a fixed 1080 by 1920. A position with no holder inside that area still gives null
     * from findViewHolderForAdapterPosition, and reading itemView then throws.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for a TextView whose text equals text. It returns what performClick
     * returns, so a match with no click listener counts as not found and the search moves on to
     * the next child.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void favouritesListAndSelectedOnesAreDeleted() {
        shop.reply("/app/goods/goodsDetail/favorite/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":2,\"list\":["
                + "{\"id\":1,\"productId\":11,\"name\":\"Tea\",\"goodsStatus\":1},"
                + "{\"id\":2,\"productId\":22,\"name\":\"Rice\",\"goodsStatus\":2}]}}");
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        HttpUrl list = shop.take("/app/goods/goodsDetail/favorite/list").getRequestUrl();
        assertEquals("1", list.queryParameter("page"));
        RecyclerView recycler = screen.findViewById(R.id.recyclerview);
        ShopServer.idleUntil(() -> recycler.getAdapter().getItemCount() == 2);

        // The right-hand title action must put the list into a mode where tapping a row's content
        // selects it and shows the delete bar.
        screen.baseRightText.performClick();
        row(recycler, 1).findViewById(R.id.content).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_delete).getVisibility());
        shop.reply("/app/goods/goodsDetail/favorite/delete", "{\"code\":0,\"msg\":\"删除成功\"}");
        screen.findViewById(R.id.layout_delete).findViewById(R.id.text_delete).performClick();
        RecordedRequest delete = shop.take("/app/goods/goodsDetail/favorite/delete");
        // The body carries only the selected row's productId (22, from the second item), not its
        // favourite id 2.
        assertEquals("productIdList=22", delete.getBody().readUtf8());
        ShopServer.idleUntil(() -> recycler.getAdapter().getItemCount() == 1);
    }

    private static final String LOG = "/app/goods/goodsDetail/goods/viewLog";

    @Test
    public void historyFlattensDaysAndClearsThenReloads() {
        // Two days hold two goods and one goods. The adapter is expected to show three items, one
        // per goods, with no separate day entries.
        String page = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":2,\"list\":["
                + "{\"date\":\"2026-05-01\",\"goods\":[{\"id\":1,\"productId\":11},{\"id\":2,\"productId\":12}]},"
                + "{\"date\":\"2026-04-30\",\"goods\":[{\"id\":3,\"productId\":13}]}]}}";
        shop.reply(LOG, page);
        BrowseRecordsActivity screen = Robolectric.buildActivity(BrowseRecordsActivity.class).setup().get();
        shop.take(LOG);
        RecyclerView recycler = screen.findViewById(R.id.recycler_view);
        ShopServer.idleUntil(() -> recycler.getAdapter().getItemCount() == 3);

        shop.reply("/app/goods/goodsDetail/goods/clearViewLog", "{\"code\":0,\"msg\":\"\"}")
                .reply(LOG, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":0,\"list\":[]}}");
        screen.baseRightText.performClick();
        // The confirm button of the clear dialog is found by its text 确定 and clicked.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shop.take("/app/goods/goodsDetail/goods/clearViewLog");
        // After clearing, the history reloads from page 1.
        assertEquals("1", shop.take(LOG).getRequestUrl().queryParameter("page"));
        // At most one item, not zero, so the check passes whether the emptied list shows nothing
        // or a single placeholder item.
        ShopServer.idleUntil(() -> recycler.getAdapter().getItemCount() <= 1);
    }
}
