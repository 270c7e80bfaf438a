/*
 * Connects BroughtGoodsFragment's views for ButterKnife. The constructor finds the refresh layout
 * and the recycler view in the inflated layout and assigns them to the fragment's fields. unbind
 * clears those fields and the target reference.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BroughtGoodsFragment_ViewBinding implements Unbinder {
  private BroughtGoodsFragment target;

  @UiThread
  public BroughtGoodsFragment_ViewBinding(BroughtGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has a different type, naming the field
    // in the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroughtGoodsFragment target = this.target;
    // Only one unbind is allowed; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
