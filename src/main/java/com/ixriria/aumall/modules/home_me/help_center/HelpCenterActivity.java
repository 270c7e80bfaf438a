/*
 * Shows one help page in a full-screen WebView with JavaScript on, under a fixed title, and makes
 * back navigation walk the page history before closing the screen. onCreate hides the base
 * right-hand text, configures the WebView, then loads the page.
 */
package com.ixriria.aumall.modules.home_me.help_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.fullWebView)
    WebView fullWebView;

    public static void launchActivity(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, HelpCenterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setVisibility(View.GONE);
        setBaseTitle("帮助中心");
        // Settings and the JavaScript bridge go in before loading, so the first load already has
        // them.
        setWebView();
        loadGoodsDetailWebViewData();
    }

    private void loadGoodsDetailWebViewData() {
        String url = "https://app.shop.example/static/html/app/#/pages/help/help";
        fullWebView.loadUrl(url);
    }

    /**
     * 设置WebView
     */
    private void setWebView() {
        WebSettings settings = fullWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Uses cached resources whenever present, even stale ones, and fetches from the network
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        fullWebView.addJavascriptInterface(new JsInterface(activity), "AndroidWebView");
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
     * Toolbar back and system back both land here: each press steps one page back in the WebView
     * history, and the screen finishes only when no history is left.
     */
    public void GoBack() {
        if (fullWebView.canGoBack()) {
            fullWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fullWebView != null) {
            fullWebView.stopLoading();
            fullWebView.destroy();
        }
    }

    public final class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * Callable from page scripts as AndroidWebView.showInfoFromJs; it only logs the message.
         */
        @JavascriptInterface
        public void showInfoFromJs(String msg) {
            Log.e("HelpCenterActivity", "msg====" + msg);
        }
    }
}
