package com.ixriria.aumall.modules.lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.splach.SplachActivity;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;

import butterknife.internal.ClickDebounce;

/** The app as the launcher starts it: guide pages, start screen, splash with its privacy dialog, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a tab of the bottom bar: its fragment is the one shown. */
    private static void assertShown(MainActivity main, int tab, String fragmentName) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            shown |= fragment.getClass().getSimpleName().equals(fragmentName) && fragment.isVisible();
        }
        assertTrue(fragmentName, shown);
    }

    @Test
    public void launcherLeadsThroughTheSplashToTheMainTabs() {
        // a click of an earlier test may have left ButterKnife's one-click-per-frame guard closed
        ClickDebounce.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class, launcher).setup().get();
        ViewPager guide = lead.findViewById(R.id.view_pager);
        assertEquals(5, guide.getAdapter().getCount());
        guide.setCurrentItem(4);
        View enter = lead.findViewById(R.id.button_now_in);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Intent toStart = nextStarted(lead);
        assertEquals(StartActivity.class.getName(), toStart.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, toStart).setup().get();
        Intent toSplash = nextStarted(start);
        assertEquals(SplachActivity.class.getName(), toSplash.getComponent().getClassName());

        SplachActivity splash = Robolectric.buildActivity(SplachActivity.class, toSplash).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        privacy.findViewById(R.id.bt_agree).performClick();
        Intent toMain = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, R.id.layout_shop_cart, "ShopCartFragment");
        assertShown(main, R.id.layout_pinpan, "BrandTypeNewFragment");
        assertShown(main, R.id.layout_me, "MeFragment");
        assertShown(main, R.id.layout_home, "HomeFragment");
    }

    /** A start that carries a link to the Me area (a push opened through the splash, a mini program's answer) shows the Me tab. */
    @Test
    public void aLinkToMeStartsOnTheMeTab() {
        Intent toMe = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("wx_small_json", "{\"type\":\"2\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMe).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            shown = fragment.isVisible() ? fragment.getClass().getSimpleName() : shown;
        }
        assertEquals("MeFragment", shown);
    }

    /** Back during the start screen's two seconds: nothing opens after the user has left. */
    @Test
    public void backDuringTheStartCountdownOpensNoSplash() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    /** The server's own tab bar icons, for fewer tabs than five and one that cannot be fetched: the splash goes on. */
    @Test
    public void theSplashGoesOnOnceEveryTabBarIconIsFetchedOrFailed() throws Throwable {
        ShopServer shop = new ShopServer();
        shop.apply(new Statement() {
            @Override
            public void evaluate() {
                // the gray icon over plain HTTP, where nothing listens
                shop.reply("/app/frontal/tabbaricon/appimg", "{\"code\":0,\"msg\":\"\",\"data\":[{\"imgType\":0,"
                        + "\"grayImg\":\"http://static.shop.example/gray0.png\",\"selectImg\":\"select0.png\"}]}");
                SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("is_show_protocl_dia", true);
                SplachActivity splash = Robolectric.buildActivity(SplachActivity.class).setup().get();
                Intent toMain = nextStarted(splash);
                assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
                assertFalse(toMain.getBooleanExtra("is_default_bottom", true));
            }
        }, Description.EMPTY).evaluate();
    }

    /** A device west of Greenwich keeps its own zone for the times the app shows. */
    @Test
    public void theSplashKeepsAZoneWestOfGreenwich() {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        try {
            SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
            sp.put("is_show_protocl_dia", true);
            Robolectric.buildActivity(SplachActivity.class).setup();
            assertEquals("GMT-5", sp.getString("time_zone_value"));
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
