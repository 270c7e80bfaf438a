/*
 * Assigns PointGoodsFragment's recycler view, refresh layout and banner from the inflated layout
 * by id, and sets them to null again on unbind. A missing id or a view of the wrong type makes the
 * lookup fail.
 */
package com.ixriria.aumall.modules.home_me.points_manager.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PointGoodsFragment_ViewBinding implements Unbinder {
  private PointGoodsFragment target;

  public PointGoodsFragment_ViewBinding(PointGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_point_activity, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    PointGoodsFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mBanner = null;
  }
}
