/*
 * Fills the fragment's refresh layout and recycler fields with the views found by id under the
 * given root, and sets them back to null on unbind. The constructor has to run before the fragment
 * reads those fields. Calling unbind twice throws IllegalStateException, because the first call
 * has already set target to null.
 */
package com.ixriria.aumall.modules.home_found.seeding.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeedingFactoryNewsFragment_ViewBinding implements Unbinder {
  private SeedingFactoryNewsFragment target;

  @UiThread
  public SeedingFactoryNewsFragment_ViewBinding(SeedingFactoryNewsFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedingFactoryNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
