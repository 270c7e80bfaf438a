/*
 * Finds RefundAfterListDetailActivity's recycler view and refresh layout under a root and assigns
 * them to its fields. The lookup fails if either id is missing, and unbind clears both fields.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundAfterListDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundAfterListDetailActivity target;

  /**
   * Uses the window's decor view as the root when none is given.
   */
  public RefundAfterListDetailActivity_ViewBinding(RefundAfterListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundAfterListDetailActivity_ViewBinding(RefundAfterListDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundAfterListDetailActivity target = this.target;
    // A second unbind throws because target is already null, so the bindings are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
