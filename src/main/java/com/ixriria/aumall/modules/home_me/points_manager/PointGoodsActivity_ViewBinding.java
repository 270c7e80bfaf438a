/*
 * Binds PointGoodsActivity's ViewPager, TabLayout and cart image from the inflated layout after
 * the base binding runs, using the window's decor view when no root is given. Every lookup is
 * required, so a missing or wrongly typed view fails at bind time. unbind nulls these three fields
 * before the base unbind, and it throws IllegalStateException if called a second time.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class PointGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointGoodsActivity target;

  public PointGoodsActivity_ViewBinding(PointGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointGoodsActivity_ViewBinding(PointGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.pointBottomGouWuChe = Utils.findRequiredViewAsType(source, R.id.point_bottom_gouwuche, "field 'pointBottomGouWuChe'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.pointBottomGouWuChe = null;

    super.unbind();
  }
}
