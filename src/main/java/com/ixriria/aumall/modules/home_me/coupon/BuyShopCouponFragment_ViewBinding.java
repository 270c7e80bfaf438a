/*
 * Binds the fragment's refresh layout and list to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyShopCouponFragment_ViewBinding implements Unbinder {
  private BuyShopCouponFragment target;

  public BuyShopCouponFragment_ViewBinding(BuyShopCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuyShopCouponFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
