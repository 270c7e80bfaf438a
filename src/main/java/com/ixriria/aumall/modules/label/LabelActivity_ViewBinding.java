/*
 * Binds LabelActivity's refresh layout and list fields to views from its layout after the base
 * class binds its own, and clears them again on unbind.
 */
package com.ixriria.aumall.modules.label;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LabelActivity target;

  public LabelActivity_ViewBinding(LabelActivity target) {
    // Without an explicit root view, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(LabelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LabelActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // This class's fields are cleared before the base unbind, the reverse of the binding order.
    super.unbind();
  }
}
