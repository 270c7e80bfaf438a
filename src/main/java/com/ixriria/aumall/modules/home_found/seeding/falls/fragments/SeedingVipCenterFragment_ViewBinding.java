/*
 * Connects the fragment's two view fields to the views with ids recyclerView and
 * smart_refresh_layout in the given layout, and clears them again on unbind.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeedingVipCenterFragment_ViewBinding implements Unbinder {
  private SeedingVipCenterFragment target;

  @UiThread
  public SeedingVipCenterFragment_ViewBinding(SeedingVipCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeedingVipCenterFragment target = this.target;
    // target is nulled on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
