/*
 * Assigns the fragment's refresh layout and list from the given root view, and nulls them on
 * unbind. Unlike the activity bindings, it has no base binding to call.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefundAfterListFragment_ViewBinding implements Unbinder {
  private RefundAfterListFragment target;

  /**
   * Needs an explicit root view; no constructor falls back to a window.
   */
  public RefundAfterListFragment_ViewBinding(RefundAfterListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RefundAfterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
