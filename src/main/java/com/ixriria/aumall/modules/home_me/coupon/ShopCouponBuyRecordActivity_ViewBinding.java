/*
 * Binds the buy-record screen's refresh layout and list to ShopCouponBuyRecordActivity and clears
 * them on unbind. A second unbind throws, because the first call has already dropped the target
 * reference.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCouponBuyRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCouponBuyRecordActivity target;

  public ShopCouponBuyRecordActivity_ViewBinding(ShopCouponBuyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponBuyRecordActivity_ViewBinding(ShopCouponBuyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups search the given root. With the one-argument constructor that root is the window's
    // decor view, so the activity's content view must already be set.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCouponBuyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
