/*
 * Binds the fragment's refresh layout and recycler view from the given root view, failing when
 * either id is missing or has the wrong type. unbind clears both fields and the target, so calling
 * it a second time throws.
 */
package com.ixriria.aumall.modules.fuli_goods.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FuliGoodsFragment_ViewBinding implements Unbinder {
  private FuliGoodsFragment target;

  public FuliGoodsFragment_ViewBinding(FuliGoodsFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FuliGoodsFragment target = this.target;
    // Guards against a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
