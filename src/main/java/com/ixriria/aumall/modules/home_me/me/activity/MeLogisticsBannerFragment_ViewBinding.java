/*
 * Binds MeLogisticsBannerFragment's number text and two recycler views from a given root view, and
 * nulls them on unbind; unlike the activity bindings, it has no base binding to chain to.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class MeLogisticsBannerFragment_ViewBinding implements Unbinder {
  private MeLogisticsBannerFragment target;

  public MeLogisticsBannerFragment_ViewBinding(MeLogisticsBannerFragment target, View source) {
    this.target = target;

    // Lookups are required, so a missing id or a mismatched view type throws rather than leaving
    // the field null.
    target.mLogisticsNoText = Utils.findRequiredViewAsType(source, R.id.logistics_no_text, "field 'mLogisticsNoText'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeLogisticsBannerFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogisticsNoText = null;
    target.recyclerViewGoods = null;
    target.recyclerViewLogistics = null;
  }
}
