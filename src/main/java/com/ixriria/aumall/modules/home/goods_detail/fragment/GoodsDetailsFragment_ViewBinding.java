/*
 * Looks up the web view by id in the fragment's view and stores it in the fragment's webView
 * field; unbind clears the field again.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

/**
 * Binds the goods detail web view into GoodsDetailsFragment's field.
 */
public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  private GoodsDetailsFragment target;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no fullWebView or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
