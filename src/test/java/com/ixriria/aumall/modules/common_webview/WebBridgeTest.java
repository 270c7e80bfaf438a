/*
 * Opens the shared web screen on a page URL and takes the JavaScript object registered on its
 * WebView under the name AndroidWebView. It then calls that object as a page script would and
 * waits for the native screen it starts.
 */
package com.ixriria.aumall.modules.common_webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: an H5 page calls the AndroidWebView bridge, which routes its JSON through FromH5 to a native screen. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void pageOpensASeedingPostThroughTheBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("path", "https://h5.shop.example/app/page");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.fullWebView);
        CommonWebViewActivity.JsInterface bridge =
                (CommonWebViewActivity.JsInterface) shadowOf(webView).getJavascriptInterface("AndroidWebView");

        bridge.showInfoFromJs("{\"type\":\"grass\",\"value\":\"55\"}");

        // A one-element array lets the lambda store the intent it found, since captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        ShopServer.idleUntil(() -> (next[0] = shadowOf(web).getNextStartedActivity()) != null);
        assertEquals(SeedingFallsDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The string value "55" arrives as an int extra, and -1 would mean the extra is missing.
        assertEquals(55, next[0].getIntExtra("seedingId", -1));
    }
}
