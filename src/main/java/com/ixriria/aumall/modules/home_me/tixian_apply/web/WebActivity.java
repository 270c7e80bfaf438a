/*
 * Shows one web page inside the app. launchActivity stores the address under the "url" extra, and
 * onCreate reads it back and loads it into a WebView that has JavaScript and DOM storage turned
 * on. The page's own title replaces the blank screen title once the WebChromeClient reports it.
 * The toolbar back button and the system Back both move back through the WebView's history first
 * and leave the screen only when there is no page to return to. The WebView is destroyed before
 * the base class tears the screen down.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;

/**
 * Plain page for the withdrawal H5 pages (account upgrade, labour-platform registration, editing a
 * personal account): it loads the given url, keeps links inside, shows the page title and goes
 * back through the page history before closing.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    /**
     * The "url" key must match the one read in onCreate, or the page opens blank.
     */
    public static void launchActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title starts blank and is filled in by onReceivedTitle once the page reports its
        // title.
        setBaseTitle("");
        baseRightText.setVisibility(View.GONE);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Script and DOM storage are turned on for pages that depend on them; without DOM storage,
        // page-side storage calls would fail.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                baseTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url extra, nothing is loaded and the screen stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void back() {
        // Example: after following two links, two back taps return to the first page and a third
        // tap closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.back();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its resources. The null check covers a screen torn down
        // before onCreate assigned the field.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
