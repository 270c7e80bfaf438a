/*
 * Shows one news item in a full-screen WebView. launchActivity puts an id in the intent, and
 * onCreate sets the title and hides the base right-hand text. It then configures the WebView and
 * loads a page whose address ends with that id.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SeedingNewsActivity extends BaseActivity {

    @BindView(R.id.fullWebView)
    WebView webView;

    /**
     * Enables JavaScript, wide-viewport fitting, pinch zoom without on-screen zoom buttons,
     * cache-first loading and file access. It must run before the page loads so these settings
     * apply.
     */
    private void setWebView() {
        WebSettings webtings = webView.getSettings();
        webtings.setJavaScriptEnabled(true);
        // 设置支持缩放
        webtings.setUseWideViewPort(true);
        webtings.setLoadWithOverviewMode(true);
        webtings.setSupportZoom(true);
        webtings.setBuiltInZoomControls(true);
        webtings.setDisplayZoomControls(false);
        // 设置使用缓存
        webtings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 支持通过JS打开新窗口
        webtings.setJavaScriptCanOpenWindowsAutomatically(true);
        webtings.setLoadsImagesAutomatically(true);
        webtings.setDefaultTextEncodingName("utf-8");
        webtings.setAllowFileAccess(true);
    }

    /**
     * The id is stored under the key id, which loadNewsWebViewData reads back from the intent.
     */
    public static void launchActivity(Context context, String id) {
        Intent intent = new Intent(context, SeedingNewsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seeding_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("新闻详情");
        baseRightText.setVisibility(View.GONE);
        setWebView();
        loadNewsWebViewData();
    }

    /**
     * 加载网络数据
     */
    private void loadNewsWebViewData() {
        String url = "https://app.mall.example/app/auannouncement/info/" + getIntent().getStringExtra("id");
        webView.loadUrl(url);
        // The same URL is also handed to the analytics helper after the WebView starts loading.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
