/*
 * Binds FootprintGoodsFragment's views for ButterKnife. The constructor looks up the required
 * refresh layout and recycler view and stores them in the fragment. unbind releases them, and it
 * may be called only once.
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

public class FootprintGoodsFragment_ViewBinding implements Unbinder {
  private FootprintGoodsFragment target;

  @UiThread
  public FootprintGoodsFragment_ViewBinding(FootprintGoodsFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or is not of the expected class.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintGoodsFragment target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
