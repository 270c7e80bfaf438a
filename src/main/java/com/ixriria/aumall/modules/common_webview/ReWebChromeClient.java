/*
 * WebChromeClient that forwards page titles and all file-chooser requests to one
 * OpenFileChooserCallBack supplied at construction.
 */
package com.ixriria.aumall.modules.common_webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ReWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    // 设置网页标题
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.setTitleCallBack(title);
        }
    }

    /**
     * Implemented by CommonWebViewActivity, which opens its image selector for both chooser forms
     * and sets its header from the title.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooserCallBack(ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams);

        void setTitleCallBack(String title);
    }

    public ReWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        this.mOpenFileChooserCallBack = openFileChooserCallBack;
    }


    // Legacy file chooser entry points, all forwarded to the single-Uri callback
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /**
     * The capture hint is dropped.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooserCallBack(filePathCallback, fileChooserParams);
        return true;
    }
}
