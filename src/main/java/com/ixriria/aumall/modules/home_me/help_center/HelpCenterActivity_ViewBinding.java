/*
 * Binds HelpCenterActivity's WebView field to the view with id fullWebView, found under the
 * window's decor view by default, and clears it again on unbind.
 */
package com.ixriria.aumall.modules.home_me.help_center;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullWebView = null;

    super.unbind();
  }
}
