/*
 * Connects the activity's recycler view, checkbox and confirm button to views found under a root
 * view, and sends clicks on the button and three text links to clickView. Each clickable view is
 * kept in a field so unbind can remove its listener. unbind also clears the activity's view fields
 * and works only once.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class VipClassPriceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipClassPriceActivity target;

  private View buttonSureView;

  private View textAgreeUpgradeView;

  private View textAgreeView;

  private View textHowRechargeView;

  public VipClassPriceActivity_ViewBinding(VipClassPriceActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipClassPriceActivity_ViewBinding(final VipClassPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent, and the quoted text names the field in the
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkboxChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_checked, "field 'checkboxChecked'", CheckBox.class);
    View view;
    // The confirm button is both a field and a click target, so it is found once, cast to Button,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.button_sure, "field 'buttonSure' and method 'clickView'");
    target.buttonSure = Utils.castView(view, R.id.button_sure, "field 'buttonSure'", Button.class);
    buttonSureView = view;
    // The debouncing listener ignores quick repeat taps before passing the view to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agree_upgrade, "method 'clickView'");
    textAgreeUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agree, "method 'clickView'");
    textAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_how_recharge, "method 'clickView'");
    textHowRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipClassPriceActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkboxChecked = null;
    target.buttonSure = null;

    buttonSureView.setOnClickListener(null);
    buttonSureView = null;
    textAgreeUpgradeView.setOnClickListener(null);
    textAgreeUpgradeView = null;
    textAgreeView.setOnClickListener(null);
    textAgreeView = null;
    textHowRechargeView.setOnClickListener(null);
    textHowRechargeView = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
