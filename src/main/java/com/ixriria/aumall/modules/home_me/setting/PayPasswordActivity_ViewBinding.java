/*
 * Connects PayPasswordActivity's annotated fields and click handler to views under a given root.
 * The constructor looks up each required view, assigns four fields, and routes clicks from the
 * set, fingerprint, edit and forget rows to onClickView through debouncing listeners. The four
 * clicked views are also held here so unbind can detach their listeners and clear the activity's
 * fields.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class PayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPasswordActivity target;

  private View layoutSettingPasswordView;
  private View layoutFingerPasswordView;
  private View editPayPasswordView;
  private View forgetPayPasswordView;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view is set.
   */
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks this id;
    // the same view then serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.layout_setting_passwrod, "field 'layoutSettingPassword' and method 'onClickView'");
    target.layoutSettingPassword = Utils.castView(view, R.id.layout_setting_passwrod, "field 'layoutSettingPassword'", RelativeLayout.class);
    layoutSettingPasswordView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, limiting duplicate dialogs or
    // launches from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.layoutHavePassword = Utils.findRequiredViewAsType(source, R.id.layout_have_password, "field 'layoutHavePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_fingerprint, "field 'layoutFingerPassword' and method 'onClickView'");
    target.layoutFingerPassword = Utils.castView(view, R.id.layout_fingerprint, "field 'layoutFingerPassword'", RelativeLayout.class);
    layoutFingerPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mShSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_default_fingerprint, "field 'mShSwitchView'", ImageView.class);
    // The edit and forget rows have no field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_edit_pay_password, "method 'onClickView'");
    editPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_forget_pay_password, "method 'onClickView'");
    forgetPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayPasswordActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSettingPassword = null;
    target.layoutHavePassword = null;
    target.layoutFingerPassword = null;
    target.mShSwitchView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    layoutSettingPasswordView.setOnClickListener(null);
    layoutSettingPasswordView = null;
    layoutFingerPasswordView.setOnClickListener(null);
    layoutFingerPasswordView = null;
    editPayPasswordView.setOnClickListener(null);
    editPayPasswordView = null;
    forgetPayPasswordView.setOnClickListener(null);
    forgetPayPasswordView = null;

    super.unbind();
  }
}
