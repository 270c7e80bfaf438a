/*
 * Binds HomeFragment to its layout: the constructor finds the refresh layout, recycler and action
 * button in source and stores them on the fragment, and routes clicks on the search layout to
 * clickView. unbind reverses this and may be called only once.
 */
package com.ixriria.aumall.modules.home.newhome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the search layout view so unbind can remove its click listener later.
   */
  private View view2131296835;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.mActionButtonHome = Utils.findRequiredViewAsType(source, R.id.action_button_home, "field 'mActionButtonHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_main_search, "method 'clickView'");
    view2131296835 = view;
    // The debouncing listener drops rapid repeat clicks, so clickView is not fired twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mActionButtonHome = null;

    // Clearing the listener stops the search view from keeping the fragment alive through the
    // click callback.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
