/*
 * Assigns the container and refresh layout of HotConversationActivity from its view tree and
 * clears them on unbind. Both ids are required, so a layout lacking either makes binding throw.
 * Calling unbind twice throws instead of clearing again.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotConversationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HotConversationActivity target;

  public HotConversationActivity_ViewBinding(HotConversationActivity target) {
    // This form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotConversationActivity_ViewBinding(HotConversationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFrameContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameContainer'", FrameLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameContainer = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
