/*
 * Binds GoodsCommentsFragment's views: the constructor finds the recycler and the refresh layout
 * by id, assigns them to the fragment's fields, and wires the back view to clickView through a
 * debouncing listener. unbind clears those fields and that listener.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsCommentsFragment_ViewBinding implements Unbinder {
  private GoodsCommentsFragment target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view7f090144;

  @UiThread
  public GoodsCommentsFragment_ViewBinding(final GoodsCommentsFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentsFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
