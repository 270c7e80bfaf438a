/*
 * Fills the fragment's refresh layout and recycler fields with views found by id under the given
 * root, and sets them back to null on unbind. The constructor must run before the fragment touches
 * those fields. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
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

public class SeedingAppNewsFragment_ViewBinding implements Unbinder {
  private SeedingAppNewsFragment target;

  @UiThread
  public SeedingAppNewsFragment_ViewBinding(SeedingAppNewsFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedingAppNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
