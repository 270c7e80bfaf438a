/*
 * Binds FuliGoodsActivity's four view fields by id within a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time. unbind nulls the fields and
 * then calls the parent unbind. A second call throws IllegalStateException because target is
 * already null.
 */
package com.ixriria.aumall.modules.fuli_goods;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class FuliGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FuliGoodsActivity target;

  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuliGoodsActivity_ViewBinding(FuliGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBannerImage'", Banner.class);
    target.mViewline = Utils.findRequiredView(source, R.id.view_line_time, "field 'mViewline'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FuliGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImage = null;
    target.mViewline = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
