/*
 * Binds seven views of the register-login screen to the activity's clickView handler with
 * ButterKnife and detaches them on unbind. The constructor looks up each view by id, keeps it in a
 * field and installs a DebouncingOnClickListener that forwards the tapped view. unbind clears
 * those listeners and fields, then hands over to the base binding. A second unbind throws because
 * target is already null.
 */
package com.ixriria.aumall.modules.home_me.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public final class RegisterLoginActivity_ViewBinding extends BaseActivity_ViewBinding{
  private RegisterLoginActivity target;

  private View choiceZoneView;
  private View passwordLoginView;
  private View agreeView;
  private View registerAgreementView;
  private View loginButton;
  private View rawIdClickView;
  private View secondRawIdClickView;

  public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
    // Searches the ids under the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
    // The base binding is set up before this class's listeners are added.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    choiceZoneView = view;
    // The debouncing listener drops a click that comes before the previous one was handed off, so
    // a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners send the tapped view to the same clickView method, so that method
        // has to branch on the view's id.
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'clickView'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agree, "method 'clickView'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register_agreement, "method 'clickView'");
    registerAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickView'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'clickView'");
    rawIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "method 'clickView'");
    secondRawIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails on a repeat unbind instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the captured target, so the activity is not held by views
    // that outlive it.
    choiceZoneView.setOnClickListener(null);
    choiceZoneView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    registerAgreementView.setOnClickListener(null);
    registerAgreementView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    rawIdClickView.setOnClickListener(null);
    rawIdClickView = null;
    secondRawIdClickView.setOnClickListener(null);
    secondRawIdClickView = null;

    // Base bindings are cleared after this class's own.
    super.unbind();
  }
}
