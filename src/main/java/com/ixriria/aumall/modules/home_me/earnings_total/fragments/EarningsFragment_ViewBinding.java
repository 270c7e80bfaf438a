/*
 * Connects EarningsFragment's annotated fields to views found in the source view and gives
 * layout_time a debounced click listener that calls clickView. unbind reverses this by clearing
 * every field and detaching the listener, and it may run only once per binding.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class EarningsFragment_ViewBinding implements Unbinder {
  private EarningsFragment target;

  /**
   * Keeps the layout_time view so that unbind can remove its click listener.
   */
  private View view2131296886;

  @UiThread
  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so the layout must contain every bound id.
    target.textReturnCommission = Utils.findRequiredViewAsType(source, R.id.text_return_commission, "field 'textReturnCommission'", TextView.class);
    target.textReturnMoney = Utils.findRequiredViewAsType(source, R.id.text_return_money, "field 'textReturnMoney'", TextView.class);
    target.textReturnNum = Utils.findRequiredViewAsType(source, R.id.text_return_num, "field 'textReturnNum'", TextView.class);
    target.textTeamPerson = Utils.findRequiredViewAsType(source, R.id.text_team_person, "field 'textTeamPerson'", TextView.class);
    target.textSalesTotal = Utils.findRequiredViewAsType(source, R.id.text_sales_total, "field 'textSalesTotal'", TextView.class);
    target.textEarningsNum = Utils.findRequiredViewAsType(source, R.id.text_earnings_num, "field 'textEarningsNum'", TextView.class);
    target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'clickView'");
    view2131296886 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so rapid taps open the calendar screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the fragment's null check in setTextTimeData skip updates after
    // unbind.
    target.textReturnCommission = null;
    target.textReturnMoney = null;
    target.textReturnNum = null;
    target.textTeamPerson = null;
    target.textSalesTotal = null;
    target.textEarningsNum = null;
    target.textTotal = null;
    target.textTime = null;

    // Detaching the listener stops clicks from reaching the fragment once it is unbound.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
