/*
 * Connects a DraftFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the matching fragment field, and routes clicks on text_delete to clickView
 * through a debouncing listener. unbind reverses this by nulling the fields and the click
 * listener, and it may run only once per binding.
 */
package com.ixriria.aumall.modules.home_found.matter.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DraftFragment_ViewBinding implements Unbinder {
  private DraftFragment target;

  private View viewTextDelete;

  public DraftFragment_ViewBinding(DraftFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is absent or has the wrong type, so a layout missing
    // any of these views fails here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_delete, "field 'textDelete' and method 'clickView'");
    target.textDelete = Utils.castView(view, R.id.text_delete, "field 'textDelete'", TextView.class);
    viewTextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DraftFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvCheckAll = null;
    target.textDelete = null;
    target.layoutFooter = null;

    viewTextDelete.setOnClickListener(null);
    viewTextDelete = null;
  }
}
