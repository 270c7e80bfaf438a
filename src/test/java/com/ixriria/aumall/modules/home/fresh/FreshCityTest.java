package com.ixriria.aumall.modules.home.fresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The fresh channel's city: it opens the city picker, whose header shows the located city and chooses it. */
@RunWith(RobolectricTestRunner.class)
public class FreshCityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    private static final String CHOOSE = "/app/member/address/address/chooseCity";

    @Test
    public void freshCityOpensThePickerWhoseLocatedCityIsChosen() {
        // frames wait for their time as on a device: the app bar's listener asks for a layout on every offset change
        ShadowChoreographer.setPaused(true);
        shop.reply("/app/frontal/index/homepage/appHome", "{\"code\":0,\"msg\":\"\",\"data\":{\"city\":\"杭州\",\"sectionList\":[]}}")
                .reply("/app/member/address/address/getAddressByIp",
                        "{\"code\":0,\"msg\":\"\",\"data\":{\"areaId\":310100,\"city\":\"上海\"}}")
                .reply("/app/auareas/chinaCityList", "{\"code\":0,\"msg\":\"\",\"data\":["
                        + "{\"areaId\":110100,\"areaName\":\"北京\",\"firstLetter\":\"B\"},"
                        + "{\"areaId\":310100,\"areaName\":\"上海\",\"firstLetter\":\"S\"}]}")
                .reply(CHOOSE, "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        FreshActivity fresh = Robolectric.buildActivity(FreshActivity.class).setup().get();
        TextView city = fresh.findViewById(R.id.text_location);
        ShopServer.idleUntil(() -> "杭州".contentEquals(city.getText()));

        city.performClick();
        Intent toPicker = shadowOf(fresh).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), toPicker.getComponent().getClassName());
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, toPicker).setup().get();
        RecyclerView cities = picker.findViewById(R.id.recycler_letter);
        // laid out: the header with the located city, then the rows of the city list
        ShopServer.idleUntil(() -> cities.getChildCount() == 3
                && "上海".contentEquals(picker.<TextView>findViewById(R.id.text_location_local).getText()));
        TextView located = picker.findViewById(R.id.text_location_local);
        // each letter heads its group, the last row's too
        TextView lastLetter = cities.getChildAt(2).findViewById(R.id.text_letter_title);
        assertEquals(View.VISIBLE, lastLetter.getVisibility());
        assertEquals("S", lastLetter.getText().toString());

        located.performClick();
        assertEquals("310100", shop.take(CHOOSE).getRequestUrl().queryParameter("areaId"));
        ShopServer.idleUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
