/*
 * Shows a web page whose URL arrives in the path extra, inside a full-screen WebView with
 * JavaScript on. onCreate configures the WebView, then getData loads the URL and exposes a
 * JsInterface under the name AndroidWebView, through which page script can open
 * VipClassPriceActivity. Back presses walk the page history before closing the screen, and
 * onDestroy releases the WebView.
 */
package com.ixriria.aumall.modules.home_me.vip_center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.VipClassPriceActivity;

public class VipCenterWebActivity extends BaseActivity {
    @BindView(R.id.fullWebView)
    WebView fullWebView;

    /**
     * Both overloads build the same intent and store the URL under the key path, which getData
     * reads back.
     */
    public static void launchActivity(Context context, String path) {
        Intent intent = new Intent(context, VipCenterWebActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    public static void launchActivity(Activity activity, String path) {
        Intent intent = new Intent(activity, VipCenterWebActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    private void setWebView() {
        WebSettings settings = fullWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // After each page finishes loading, the screen title follows the page's title and the base
        // right text is hidden again.
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                setBaseTitle(webView.getTitle());
                baseRightText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void back() {
        GoBack();
    }

    @Override
    public void onBackPressed() {
        GoBack();
    }

    /**
     * 网页可后退时后退，否则关闭页面
     */
    public void GoBack() {
        if (fullWebView.canGoBack()) {
            fullWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load, releases the WebView and drops the reference so that it is not used
        // after destruction.
        if (fullWebView != null) {
            fullWebView.stopLoading();
            fullWebView.destroy();
            fullWebView = null;
        }
    }

    private void getData() {
        String path = getIntent().getStringExtra("path");
        // With a null or empty path, nothing is loaded and no JavaScript interface is added, which
        // leaves a blank page.
        if (!TextUtils.isEmpty(path)) {
            fullWebView.loadUrl(path);
            fullWebView.addJavascriptInterface(new JsInterface(activity), "AndroidWebView");
        }
    }

    public final class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Page script calls this as AndroidWebView.showInfoFromJs(name). The name is only logged,
         * and every call opens VipClassPriceActivity.
         */
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            VipClassPriceActivity.launchActivity(activity);
            Log.e("VipCenterWebActivity", "msg====" + name);
        }
    }
}
