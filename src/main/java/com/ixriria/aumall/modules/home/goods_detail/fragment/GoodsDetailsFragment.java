/*
 * Shows a goods item's detail page in a WebView. newInstance stores the goods id in the fragment
 * arguments, and once the view exists, onViewCreated configures the WebView and loads a page whose
 * address ends with that id.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;

public class GoodsDetailsFragment extends BaseFragment {

    /**
     * Injected by Butter Knife from the fullWebView id; setWebView and loadGoodsDetailWebViewData
     * both read it without a null check.
     */
    @BindView(R.id.fullWebView)
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are applied before loading so the first page load already uses them.
        setWebView();
        loadGoodsDetailWebViewData();
    }

    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lays the page out at its own viewport width, then zooms out so the whole width fits the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is served only while it is still valid. Otherwise the page is fetched
        // from the network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }


    public static GoodsDetailsFragment newInstance(int goodsId) {
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        Bundle data = new Bundle();
        data.putInt("goodsId", goodsId);
        fragment.setArguments(data);
        return fragment;
    }


    private void loadGoodsDetailWebViewData() {
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws; a Bundle without the key yields id 0.
        String path = "http://app.shopsite.example/app/goods/content/" + getArguments().getInt("goodsId");
        Log.e("TAG", "path====" + path);
        webView.loadUrl(path);
    }
}
