/*
 * Binds the full-screen WebView of SeedingNewsActivity to its webView field when constructed and
 * nulls that field on unbind. A second unbind throws because the held target is already null.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SeedingNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SeedingNewsActivity target;

  public SeedingNewsActivity_ViewBinding(SeedingNewsActivity target) {
    // The decor view is the search root, so the WebView may sit anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SeedingNewsActivity_ViewBinding(SeedingNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SeedingNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
