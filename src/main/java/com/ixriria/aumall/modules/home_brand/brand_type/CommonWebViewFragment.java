/*
 * Shows one web page in a WebView whose URL comes from the arguments set by newInstance.
 * setWebView runs before getData: it enables JavaScript, appends the stored token to the user
 * agent, and installs click and long-press handlers for viewing and saving images. getData loads
 * the page and exposes JsInterface to page script as AndroidWebView, letting the page close the
 * large-image dialog and open a landing page from a JSON payload. onDestroy stops, destroys and
 * drops the WebView.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.H5JSModel;
import com.ixriria.aumall.utils.SPUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonWebViewFragment extends BaseFragment {

    @BindView(R.id.fullWebView)
    WebView fullWebView;
    /**
     * URL of the image last chosen for saving; set only when the user confirms the save dialog.
     */
    String picUrl;
    /**
     * Replaced on each WebView click; JsInterface dismisses its dialog before navigating.
     */
    private LargeImageFragment mLargeImageFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_webview;
    }

    public static CommonWebViewFragment newInstance(String url) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle bundle = new Bundle();
        // getData reads this "url" key without checking getArguments for null, so the fragment has
        // to be created through this method.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWebView();
        getData();
    }

    private void setWebView() {
        fullWebView.getSettings().setJavaScriptEnabled(true);

        // The token goes onto the default user agent only when one is stored, so a missing token
        // sends the agent unchanged.
        String token = SPUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            String userAgentString = fullWebView.getSettings().getUserAgentString();
            fullWebView.getSettings().setUserAgentString(userAgentString + ";token=" + token);
        }

        fullWebView.setWebChromeClient(new WebChromeClient());

        // Setting any WebViewClient keeps link navigation inside this WebView rather than handing
        // it to another app.
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        fullWebView.setOnClickListener(v -> {
            mLargeImageFragment = CommonUtils.scanLargeImage(fullWebView, activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //监听长按事件
        fullWebView.setOnLongClickListener(v -> {
            // Only plain or linked image hits open the save dialog; returning false for anything
            // else leaves the long press to default handling.
            WebView.HitTestResult hitTestResult = fullWebView.getHitTestResult();
            if (hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE
                    && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            MessageDialog.show(activity, "温馨提示", "确定保存图片到本地?", "确定", "关闭")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View view) {
                            //保存图片到相册
                            picUrl = hitTestResult.getExtra();
                            // Uses the hit result captured at press time, so the image saved is
                            // the one pressed even if the page moved before OK was tapped.
                            CommonUtils.requestPermissionToSaveAlbum(activity, picUrl);
                            return false;
                        }
                    });
            // true consumes the long press once the dialog is shown.
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, so a later onDestroy pass finds nothing to tear down.
        if (fullWebView != null) {
            fullWebView.stopLoading();
            fullWebView.destroy();
            fullWebView = null;
        }
    }

    private void getData() {
        // A missing or empty url loads nothing and also registers no JsInterface.
        String url = getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            fullWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(fullWebView, url);
            fullWebView.addJavascriptInterface(new JsInterface(activity), "AndroidWebView");
        }
    }

    public final class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String data) {
            if (mLargeImageFragment != null) {
                mLargeImageFragment.getDialog().dismiss();
            }
            /*
             * 跳转落地页
             */
            H5JSModel h5JSModel = new Gson().fromJson(data, H5JSModel.class);
            CommonUtils.clickBannerImage(activity, h5JSModel);
        }
    }
}
