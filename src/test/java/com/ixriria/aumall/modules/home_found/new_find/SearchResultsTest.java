/*
 * Drives the discover search results screen against the canned shop server. A one-user reply is
 * registered before the screen starts, and the screen is launched from its own launchActivity
 * intent. The test then checks the keyword sent, the row bound from the reply, and the home page
 * intent that a tap on that row starts.
 */
package com.ixriria.aumall.modules.home_found.new_find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_found.new_find.activity.GrassAndTopicActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.UserFragment;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: discover search results (marketing host): the users tab lists the users found, and a tap opens one's home page. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void usersTabListsTheUsersFoundAndOpensOne() {
        // Registered before the screen is built, because setup already sends the user search. The
        // single user has userId 9, which the last check reads back from the started intent.
        shop.reply("/app/grass/grass/grass/usersearch", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":"
                + "[{\"userId\":9,\"username\":\"Lily\",\"noteNum\":3,\"fansNum\":4,\"likeNum\":5,\"isConcern\":0,\"certificationLevel\":0}]}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen's own launcher builds the intent, so it carries whatever extras the screen
        // packs for the keyword tea; 3 is passed as it stands.
        GrassAndTopicActivity.launchActivity(from, "tea", 3);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GrassAndTopicActivity results = Robolectric.buildActivity(GrassAndTopicActivity.class, intent).setup().get();
        assertEquals("tea", shop.take("/app/grass/grass/grass/usersearch").getRequestUrl().queryParameter("username"));

        Fragment users = null;
        // Keeps the last UserFragment among the attached fragments; if none is attached, users
        // stays null and the findViewById below throws.
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            users = fragment instanceof UserFragment ? fragment : users;
        }
        RecyclerView list = users.getView().findViewById(R.id.rv_list);
        // The row is bound only after the reply comes back, so the test polls until position 0 has
        // a holder.
        ShopServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Lily", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());

        row.itemView.performClick();
        Intent home = shadowOf(results).getNextStartedActivity();
        assertEquals(SeedingVipCenterActivity.class.getName(), home.getComponent().getClassName());
        // 9 is the reply's userId and 0 is the default, so a missing extra fails here.
        assertEquals(9, home.getIntExtra("userId", 0));
    }
}
