/*
 * Connects NewFindFragment to its views. It looks up the tab layout, the pager and the refresh
 * layout by id into the fragment's fields, and wires the search and publish views to search() and
 * publish() through debouncing click listeners. unbind undoes all of this and can run only once
 * per binding.
 */
package com.ixriria.aumall.modules.home_found.new_find;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewFindFragment_ViewBinding implements Unbinder {
  private NewFindFragment target;

  private View viewTabSearch;

  private View viewTabPublish;

  public NewFindFragment_ViewBinding(final NewFindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.small_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_search, "method 'search'");
    // The clicked views are kept so unbind can remove their listeners later.
    viewTabSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_publish, "method 'publish'");
    viewTabPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    NewFindFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    viewTabSearch.setOnClickListener(null);
    viewTabSearch = null;
    viewTabPublish.setOnClickListener(null);
    viewTabPublish = null;
  }
}
