/*
 * ButterKnife binding for the voucher purchase screen. The constructor looks up the tab layout,
 * pager, select-all toggle, total, buy button, address row and address text by id and assigns them
 * to the activity's fields. unbind nulls the same fields and then lets the base class unbind. The
 * activity reads these views in onCreate, so they must be bound before that code runs.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BuyShopCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyShopCouponActivity target;

  public BuyShopCouponActivity_ViewBinding(BuyShopCouponActivity target) {
    // With no root given, views are looked up under the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BuyShopCouponActivity_ViewBinding(BuyShopCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view is not of the
    // requested type, so a layout that lacks a view fails during binding rather than later in
    // onCreate.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'tvTotalCount'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.addressRela = Utils.findRequiredViewAsType(source, R.id.address_rela, "field 'addressRela'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyShopCouponActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvCheckAll = null;
    target.tvTotalCount = null;
    target.tvBuy = null;
    target.addressRela = null;
    target.tvAddress = null;

    super.unbind();
  }
}
