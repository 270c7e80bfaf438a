/*
 * Builds the consent dialog shown before first startup. Disagree dismisses it and finishes the
 * host activity, while Agree dismisses it and then runs the registered confirm callback. Its
 * content is a WebView that loads a remote page with JavaScript, DOM storage and file access
 * enabled, and exposes this object as AndroidWebView so the page can call showInfoFromJs with JSON
 * describing a navigation target. Callers set the callback through setOnDialogConfirm and then
 * call createDialog; the context must be an AppCompatActivity because createDialog and the
 * Disagree handler cast it.
 */
package com.ixriria.aumall.modules.splach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SplashProtocalDialog {

    private Context mContext;
    private OnDialogConfirm onDialogConfirm;

    public SplashProtocalDialog(Context context) {
        this.mContext = context;
    }

    public CustomDialog createDialog() {
        // The layout is inflated here, outside onBind, so the WebView inside it can be set up
        // before the dialog is shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_splash_protocal, null, false);
        CustomDialog customDialog = CustomDialog.build((AppCompatActivity) mContext, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvDisagree = v.findViewById(R.id.tv_disagree);
                Button btAgree = v.findViewById(R.id.bt_agree);
                tvDisagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) dialog.doDismiss();
                        ((AppCompatActivity) mContext).finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                btAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs, so the caller's setup
                        // happens with the dialog already closed.
                        dialog.doDismiss();
                        if (onDialogConfirm != null) onDialogConfirm.onClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        WebView webView = view.findViewById(R.id.webview_content);
        setWebViewConfig(webView);
        return customDialog;
    }


    private void setWebViewConfig(WebView webView) {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl("https://h5.shop.example/app/index.html#/pages/appUrl/webView");
        SensorsDataAutoTrackHelper.loadUrl2(webView, "https://h5.shop.example/app/index.html#/pages/appUrl/webView");
        // Only methods marked @JavascriptInterface, here showInfoFromJs, can be called from the
        // page through AndroidWebView.
        webView.addJavascriptInterface(this, "AndroidWebView");
    }

    @JavascriptInterface
    public void showInfoFromJs(String json) {
        GoodsSkipModel model = new Gson().fromJson(json, GoodsSkipModel.class);
        ActivitySkipUtils.gotoActivity(mContext, model);
    }


    /**
     * Returns this so the call can be chained before createDialog.
     */
    public SplashProtocalDialog setOnDialogConfirm(OnDialogConfirm onDialogConfirm) {
        this.onDialogConfirm = onDialogConfirm;
        return this;
    }

    public interface OnDialogConfirm {
        void onClick();
    }

}
