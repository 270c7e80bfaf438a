/*
 * Assigns the refresh layout and grid list of MoreHighlightActivity from its view tree and clears
 * them again on unbind. Both ids are required, and a second unbind throws.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreHighlightActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreHighlightActivity target;

  public MoreHighlightActivity_ViewBinding(MoreHighlightActivity target) {
    // This form searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreHighlightActivity_ViewBinding(MoreHighlightActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvLiveHighlight = Utils.findRequiredViewAsType(source, R.id.rv_live_highlight, "field 'rvLiveHighlight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreHighlightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvLiveHighlight = null;

    super.unbind();
  }
}
