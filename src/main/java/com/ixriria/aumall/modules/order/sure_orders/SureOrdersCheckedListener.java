/*
 * Forwards a checkbox's checked-state change to SureOrdersActivity.onCustomUseChecked, together
 * with the coin model, group, edit text and text view it was built with. This lets one activity
 * method handle many such checkboxes, each with its own views. All references are fixed at
 * construction.
 */
package com.ixriria.aumall.modules.order.sure_orders;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixriria.aumall.modules.order.sure_orders.m.OrderCoinModel;

public final class SureOrdersCheckedListener implements CompoundButton.OnCheckedChangeListener{
  private final SureOrdersActivity activity;

  private final OrderCoinModel model;

  private final Group group;

  private final EditText editText;

  private final TextView textView;

  public SureOrdersCheckedListener(SureOrdersActivity activity,
                          OrderCoinModel model,
                          Group group,
                          EditText editText,
                          TextView textView) {
    this.activity = activity;

    this.model = model;

    this.group = group;

    this.editText = editText;

    this.textView = textView;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // buttonView and isChecked are passed after the stored references, matching the activity
    // method's parameter order.
    activity.onCustomUseChecked(model,group,editText,textView,buttonView,isChecked);
  }

}
