/*
 * Connects BrandTypeNewFragment to its inflated layout through ButterKnife's Unbinder contract.
 * The constructor looks up the tab layout, pager and text switcher by id, assigns them into the
 * fragment's package-private fields, and routes clicks on the search area to clickView. unbind
 * reverses this exactly once, nulling the fields and removing the listener.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.google.android.material.tabs.TabLayout;

public class BrandTypeNewFragment_ViewBinding implements Unbinder {
  private BrandTypeNewFragment target;

  private View layoutSearchView;

  public BrandTypeNewFragment_ViewBinding(final BrandTypeNewFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.brand_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.brand_viewpager, "field 'mViewPager'", ViewPager.class);
    target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.brand_switcher, "field 'textSwitcher'", TextSwitcher.class);
    layoutSearchView = Utils.findRequiredView(source, R.id.layout_search, "method 'clickView'");
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps opens the
    // search screen once.
    layoutSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrandTypeNewFragment target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.textSwitcher = null;

    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
