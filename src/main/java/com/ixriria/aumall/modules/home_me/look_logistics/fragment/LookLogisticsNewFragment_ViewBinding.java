/*
 * Binds nine views from the fragment's inflated layout into the fragment's fields and clears them
 * again. The constructor looks up each id in the source view and casts it to the expected type.
 * unbind drops the target reference first, then nulls each field, so a second call fails instead
 * of repeating.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class LookLogisticsNewFragment_ViewBinding implements Unbinder {
  private LookLogisticsNewFragment target;

  public LookLogisticsNewFragment_ViewBinding(LookLogisticsNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.baoguoText = Utils.findRequiredViewAsType(source, R.id.baoguo_text, "field 'baoguoText'", TextView.class);
    target.mTextLogisticsName = Utils.findRequiredViewAsType(source, R.id.text_logistics_name, "field 'mTextLogisticsName'", TextView.class);
    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
    target.layoutOrderNo = Utils.findRequiredViewAsType(source, R.id.layout_order_no, "field 'layoutOrderNo'", LinearLayout.class);
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextLogisticsNo = Utils.findRequiredViewAsType(source, R.id.text_logistics_no, "field 'mTextLogisticsNo'", TextView.class);
    target.imageCopy = Utils.findRequiredViewAsType(source, R.id.image_copy, "field 'imageCopy'", ImageView.class);
    target.mRecyclerViewLogistics = Utils.findRequiredViewAsType(source, R.id.recycler_logistics, "field 'mRecyclerViewLogistics'", RecyclerView.class);
    target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookLogisticsNewFragment target = this.target;
    // The target reference doubles as the "still bound" flag, so bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baoguoText = null;
    target.mTextLogisticsName = null;
    target.mTextStatus = null;
    target.layoutOrderNo = null;
    target.mTextOrderNo = null;
    target.mTextLogisticsNo = null;
    target.imageCopy = null;
    target.mRecyclerViewLogistics = null;
    target.mRecyclerViewGoods = null;
  }
}
