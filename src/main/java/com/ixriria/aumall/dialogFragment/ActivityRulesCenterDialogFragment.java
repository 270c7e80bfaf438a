/*
 * Shows a centered dialog that renders an HTML fragment, passed as the "content" argument, in a
 * WebView. newInstance stores the string in the arguments bundle. onCreateView inflates the
 * layout, binds the views through ButterKnife, reads the argument and hands it to
 * loadContentDetail, which wraps it in a page whose style scales images before loading it. onStart
 * sizes the window to a fixed share of the display and makes its background transparent. The
 * remaining lifecycle overrides forward their events to the SensorsData tracking helper.
 */
package com.ixriria.aumall.dialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ActivityRulesCenterDialogFragment extends DialogFragment {


    @BindView(R.id.fullWebView)
    WebView mWebView;

    public ActivityRulesCenterDialogFragment() {
    }

    @OnClick(R.id.image_delete)
    public void clickView(View view) {
        // clickView is the single click handler, and the binding class attaches it only to
        // image_delete, so this check passes for every bound click.
        if (view.getId() == R.id.image_delete) {
            if (getDialog().isShowing()) {
                dismiss();
            }
        }
    }

    public static ActivityRulesCenterDialogFragment newInstance(String content) {
        ActivityRulesCenterDialogFragment fragment = new ActivityRulesCenterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = dialog.getWindow();
            // Casting truncates the fractions; on a 1080×1920 display the window becomes 810 px
            // wide and 806 px high (1920 × 0.42 = 806.4).
            dialogWindow.setLayout((int) (dm.widthPixels * 0.75), (int) (dm.heightPixels * 0.42));
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 设置数据
     */
    private void loadContentDetail(String contentDetail) {
        // Null or empty content leaves the WebView blank and skips the tracking call as well.
        if (TextUtils.isEmpty(contentDetail)) {
            return;
        }
        // mWebView is only set after ButterKnife binding and is cleared again by unbind, so it is
        // checked before use.
        if (mWebView != null) {
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            String htmlData = getHtmlData(contentDetail);
            // A null base URL and a null history URL load the wrapped page as standalone UTF-8
            // HTML.
            mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
            // Passes the same page and arguments to the SensorsData helper for its WebView
            // tracking.
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(mWebView, null, htmlData, "text/html", "utf-8", null);
        }
    }

    /**
     * 设置图片合适宽高
     */
    private String getHtmlData(String bodyHTML) {
        Log.e("goodsNewFragment", "bodyHTML===========" + bodyHTML);
        // The style gives every img the full body width with proportional height, so wide rule
        // images fit the dialog instead of forcing horizontal scrolling.
        String head = "<html><head><style>img{width: 100%;  height: auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must happen before the content view is attached, which is why it is
        // done first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_center_activity_rules, container, false);
        ButterKnife.bind(this, view);
        // This relies on the fragment having been built through newInstance, so that the arguments
        // bundle exists.
        String content = getArguments().getString("content");
        loadContentDetail(content);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
