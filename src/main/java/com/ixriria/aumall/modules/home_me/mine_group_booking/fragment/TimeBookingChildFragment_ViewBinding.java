/*
 * Finds the fragment's refresh layout and list by id in the inflated view and stores them in its
 * fields; unbind clears them again. Binding must happen before initRecyclerView uses either field.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeBookingChildFragment_ViewBinding implements Unbinder {
  private TimeBookingChildFragment target;

  public TimeBookingChildFragment_ViewBinding(TimeBookingChildFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type; the quoted field name goes
    // into the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeBookingChildFragment target = this.target;
    // Unbinding works once, because target is nulled here; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
