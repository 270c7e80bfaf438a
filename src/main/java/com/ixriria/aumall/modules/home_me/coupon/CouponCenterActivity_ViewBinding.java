/*
 * Binds the claim-center views by id and wires the back button and the rules link to clickView,
 * layered over the base activity bindings. Both clickable views are kept in fields so unbind can
 * detach their listeners. Unbind then clears the bound fields and the base bindings, and a second
 * unbind throws.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class CouponCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponCenterActivity target;

  private View baseBackCenterView;

  private View textCouponRuleView;

  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.taglayout_title, "field 'mTabLayout'", TabLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
    target.textTitleCenter = Utils.findRequiredViewAsType(source, R.id.base_title_center, "field 'textTitleCenter'", TextView.class);
    // The method name in the description appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.base_back_center, "method 'clickView'");
    baseBackCenterView = view;
    // DebouncingOnClickListener drops taps that follow too quickly after one it has handled, so a
    // rapid double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coupon_rule, "method 'clickView'");
    textCouponRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBanner = null;
    target.textTitleCenter = null;

    // Listeners are removed before the view references are dropped, so the views stop pointing
    // back to the activity.
    baseBackCenterView.setOnClickListener(null);
    baseBackCenterView = null;
    textCouponRuleView.setOnClickListener(null);
    textCouponRuleView = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
