/*
 * ButterKnife binding that assigns the fragment's refresh layout and RecyclerView from the
 * inflated view by id, and clears both fields in unbind.
 */
package com.ixriria.aumall.modules.home_brand.type.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecycleFragment_ViewBinding implements Unbinder {
  private RecycleFragment target;

  @UiThread
  public RecycleFragment_ViewBinding(RecycleFragment target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given type; the quoted field name is used in the
    // error if the view is missing or mismatched.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
