/*
 * Binds MaobiActivity's tab bar, pager and four summary text views on top of the bindings made by
 * BaseActivity_ViewBinding, and releases them in unbind. The one-argument constructor binds
 * against the window's decor view. unbind clears this class's fields before calling
 * super.unbind(), the reverse of the constructor, where super binds first.
 */
package com.ixriria.aumall.modules.home_me.maobi;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MaobiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaobiActivity target;

  public MaobiActivity_ViewBinding(MaobiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaobiActivity_ViewBinding(MaobiActivity target, View source) {
    // super runs first, so the base-class fields are bound before the activity's own.
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvMaobiYue = Utils.findRequiredViewAsType(source, R.id.maobi_yue, "field 'tvMaobiYue'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.new_value, "field 'tvNew'", TextView.class);
    target.tvShixiao = Utils.findRequiredViewAsType(source, R.id.shixiao_name_value, "field 'tvShixiao'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total_name_value, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MaobiActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvMaobiYue = null;
    target.tvNew = null;
    target.tvShixiao = null;
    target.tvTotal = null;

    super.unbind();
  }
}
