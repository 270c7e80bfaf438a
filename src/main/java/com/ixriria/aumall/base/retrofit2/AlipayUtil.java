package com.ixriria.aumall.base.retrofit2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Opens an alipay.com payment page in the Alipay app.
 */
public class AlipayUtil {

    /**
     * Hands the page to the Alipay app through its alipays:// scheme. Without the app installed,
     * the page opens in the in-app web view.
     */
    public static void goAlipays(Activity activity, String url) {
        try {
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url, "UTF-8"));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
            CommonWebViewActivity.launchActivity(activity, url);
        }
    }
}
