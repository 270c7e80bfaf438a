/*
 * Binds the coupon activity's tab layout and pager by id on top of the base activity bindings, and
 * releases them in reverse order on unbind.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    // Base bindings run first, so base fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The base's bindings are cleared after this class's fields, the reverse of construction.
    super.unbind();
  }
}
