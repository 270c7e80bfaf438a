/*
 * Binds the logistics screen's RecyclerView field from the view tree, on top of the base
 * activity's bindings, and clears it again on unbind.
 */
package com.ixriria.aumall.modules.home_me.look_logistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LookLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LookLogisticsActivity target;

  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookLogisticsActivity target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
