package com.ixriria.aumall.modules.home_found.seeding.falls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: a seeding post's detail screen (marketing host): the post's counts show, and a like shows the new count. */
@RunWith(RobolectricTestRunner.class)
public class SeedingPostTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void detailShowsThePostAndALikeShowsTheNewCount() {
        shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"id\":55,\"userId\":9,\"likeNum\":7,\"likeStatus\":1,\"share\":2,\"content\":\"tea\"}}")
                .reply("/app/grass/grass/like/save", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"likeNum\":8,\"likeStatus\":0}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SeedingFallsDetailActivity.launchActivity(from, 55);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class, intent).setup().get();
        assertEquals("55", shop.take("/app/grass/grass/grass/detail").getRequestUrl().queryParameter("id"));
        TextView likes = detail.findViewById(R.id.liketext);
        ShopServer.idleUntil(() -> "7".contentEquals(likes.getText()));

        likes.performClick();
        assertEquals("id=55", shop.take("/app/grass/grass/like/save").getBody().readUtf8());
        ShopServer.idleUntil(() -> "8".contentEquals(likes.getText()));
    }
}
