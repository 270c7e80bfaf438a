package com.ixriria.aumall.modules.home_found.seeding.falls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24: a seeding post's detail screen; its requests go to the marketing host, so the error path and the like callback. */
@RunWith(RobolectricTestRunner.class)
public class SeedingPostTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void unreachableDetailShowsTheErrorAndALikeResultShowsTheNewCount() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SeedingFallsDetailActivity.launchActivity(from, 55);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class, intent).setup().get();
        ShopServer.idleUntil(() -> "连接错误".equals(ShadowToast.getTextOfLatestToast()));

        LikeNumModel like = new LikeNumModel();
        like.setId(55);
        like.setLikeNum(8);
        like.setLikeStatus(1);
        BaseModel<LikeNumModel> result = new BaseModel<>();
        result.setData(like);
        detail.likeSaveSuccess(result, null);
        assertEquals("8", ((TextView) detail.findViewById(R.id.liketext)).getText().toString());
    }
}
