/*
 * Binds FinanceManagerActivity's views to its fields. The constructor looks up three TextViews,
 * then attaches a listener to each of four clickable views that calls the activity's clickView,
 * keeping each view so unbind can detach it. All lookups are required, so the layout must already
 * be set. unbind clears every reference once, and a second call throws.
 */
package com.ixriria.aumall.modules.home_me.finance_manager;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class FinanceManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinanceManagerActivity target;

  private View view7f0900a8;

  private View view7f090277;

  private View view7f0901fa;

  private View view7f090201;

  @UiThread
  public FinanceManagerActivity_ViewBinding(FinanceManagerActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceManagerActivity_ViewBinding(final FinanceManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textMoneyCanTixian = Utils.findRequiredViewAsType(source, R.id.text_money_can_tixian, "field 'textMoneyCanTixian'", TextView.class);
    target.textCommonTitle = Utils.findRequiredViewAsType(source, R.id.text_common_title, "field 'textCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_tixian, "method 'clickView'");
    view7f0900a8 = view;
    // The debouncing listener ignores quick repeated taps. All four views call the same clickView,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tixian_detail, "method 'clickView'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_bank, "method 'clickView'");
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_before_chong, "method 'clickView'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceManagerActivity target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMoney = null;
    target.textMoneyCanTixian = null;
    target.textCommonTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
