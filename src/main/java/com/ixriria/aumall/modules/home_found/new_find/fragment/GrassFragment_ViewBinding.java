/*
 * Connects GrassFragment to its inflated layout. The constructor looks up six views by id and
 * assigns them to the fragment's fields, and it routes clicks on the expand icon to expandUserTag;
 * unbind undoes both.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class GrassFragment_ViewBinding implements Unbinder {
  private GrassFragment target;

  private View expandView;

  @UiThread
  public GrassFragment_ViewBinding(final GrassFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the field when the id is missing or
    // the view has the wrong type, so the layout and the field types must match.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_vertical, "field 'mViewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", Toolbar.class);
    target.vHeader = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_expand, "method 'expandUserTag'");
    expandView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap cannot toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.expandUserTag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrassFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.banner = null;
    target.toolbar = null;
    target.vHeader = null;
    target.appBarLayout = null;

    // The click listener is cleared as well, so the icon no longer reaches the fragment.
    expandView.setOnClickListener(null);
    expandView = null;
  }
}
