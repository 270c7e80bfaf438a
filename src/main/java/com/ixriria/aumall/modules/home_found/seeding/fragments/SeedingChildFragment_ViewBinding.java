/*
 * Fills the fragment's recycler and refresh layout fields with views found by id under the given
 * root, and sets them back to null on unbind. Binding must happen before the fragment uses those
 * fields. A second unbind finds target already null and throws IllegalStateException.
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

public class SeedingChildFragment_ViewBinding implements Unbinder {
  private SeedingChildFragment target;

  @UiThread
  public SeedingChildFragment_ViewBinding(SeedingChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedingChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
