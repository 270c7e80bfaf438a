/*
 * Binds TypeGoodsFragment's vertical tab layout and vertical pager from the inflated view and
 * clears them on unbind. The constructor needs both ids to exist with the expected types. unbind
 * nulls the stored target first, so a repeated call throws IllegalStateException.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.VerticalViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TypeGoodsFragment_ViewBinding implements Unbinder {
  private TypeGoodsFragment target;

  @UiThread
  public TypeGoodsFragment_ViewBinding(TypeGoodsFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after the stored
    // reference is dropped.
    TypeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
