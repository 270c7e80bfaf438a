/*
 * Binds the coupon screen's tab strip, pager and two buttons to fields of ShopCouponActivity, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. The base binding is set up first and released last.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ShopCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCouponActivity target;

  public ShopCouponActivity_ViewBinding(ShopCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponActivity_ViewBinding(ShopCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different type,
    // so the layout and these field types must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btBuy'", Button.class);
    target.btnEntity = Utils.findRequiredViewAsType(source, R.id.btn_entity, "field 'btnEntity'", Button.class);
  }

  @Override
  public void unbind() {
    ShopCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btBuy = null;
    target.btnEntity = null;

    super.unbind();
  }
}
