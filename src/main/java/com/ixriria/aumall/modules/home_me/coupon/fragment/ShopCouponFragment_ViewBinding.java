/*
 * Binds the fragment's refresh layout and list view to its annotated fields from the inflated
 * view, and clears them again on unbind.
 */
package com.ixriria.aumall.modules.home_me.coupon.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCouponFragment_ViewBinding implements Unbinder {
  private ShopCouponFragment target;

  public ShopCouponFragment_ViewBinding(ShopCouponFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCouponFragment target = this.target;
    // A second unbind throws instead of passing silently; target is nulled before the fields so
    // the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
