package com.ixriria.aumall.modules.home_found.new_find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24: the discover tab whose tags did not load can be tapped again and left for another tab. */
@RunWith(RobolectricTestRunner.class)
public class NewFindTest {

    private static final String TAGS = "/app/discovery/v2/tags";

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void discoverWithoutTagsIsTappedAgainAndLeft() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = main.findViewById(R.id.layout_faxian);
        ShopServer.click(discover);
        shop.take(TAGS);
        // the tags get the server's error envelope, so the discover tab has no pages
        ShopServer.idleUntil(() -> ("no reply for " + TAGS).equals(ShadowToast.getTextOfLatestToast()));

        // of two taps at once, one is a double tap: it scrolls the current page to its top
        discover.performClick();
        discover.performClick();
        ShopServer.click(main.findViewById(R.id.layout_home));
        shadowOf(Looper.getMainLooper()).idle();
        boolean homeShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homeShown |= fragment.getClass().getSimpleName().equals("HomeFragment") && fragment.isVisible();
            assertFalse(fragment instanceof NewFindFragment && fragment.isVisible());
        }
        assertTrue(homeShown);
    }
}
