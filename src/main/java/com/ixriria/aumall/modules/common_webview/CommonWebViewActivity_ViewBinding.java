/*
 * Binds CommonWebViewActivity's views by id and routes clicks on the share view, through a
 * debouncing listener, to clickView; unbind undoes every assignment.
 */
package com.ixriria.aumall.modules.common_webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonWebViewActivity target;

  private View viewWebviewShare;

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    // Uses the window's decor view as the root that the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing from the layout, naming the field in the
    // message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", WebView.class);
    target.mWebViewTitle = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'mWebViewTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.webview_share, "field 'shareView' and method 'clickView'");
    target.shareView = view;
    // The share view is also kept here so unbind can detach its click listener.
    viewWebviewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.fullWebView = null;
    target.mWebViewTitle = null;
    target.shareView = null;

    viewWebviewShare.setOnClickListener(null);
    viewWebviewShare = null;

    super.unbind();
  }
}
