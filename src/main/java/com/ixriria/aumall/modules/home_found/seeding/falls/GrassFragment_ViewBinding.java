/*
 * Finds the list and the refresh layout in the source view by id, casts them and stores them in
 * GrassFragment's fields; unbind clears both fields once and throws IllegalStateException on any
 * later call.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GrassFragment_ViewBinding implements Unbinder {
  private GrassFragment target;

  public GrassFragment_ViewBinding(GrassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GrassFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
