/*
 * Binds BrowseRecordsActivity's refresh layout and recycler view to views found by id, and clears
 * them on unbind.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrowseRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrowseRecordsActivity target;

  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout lacking either id fails here instead of leaving a null
    // field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowseRecordsActivity target = this.target;
    // Unbinding twice throws, and the target reference is dropped first so the activity is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
