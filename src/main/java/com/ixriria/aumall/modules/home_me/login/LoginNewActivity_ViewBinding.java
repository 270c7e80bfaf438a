/*
 * Binds nine views of the login screen to the activity's clickView handler with ButterKnife and
 * detaches them again on unbind. The constructor looks up each view by id in the source view and
 * keeps a reference. It then installs a DebouncingOnClickListener that forwards the tapped view.
 * The fields exist only so that unbind can remove those listeners. unbind may run once per
 * binding, because a second call finds target already null and throws.
 */
package com.ixriria.aumall.modules.home_me.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public final class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding{
  private LoginNewActivity target;

  private View choiceZoneView;
  private View agreeView;
  private View registerAgreementView;
  private View loginButton;
  private View rawIdClickView;
  private View secondRawIdClickView;
  private View codeLoginView;
  private View forgetPasswordView;
  private View registerButton;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    // The base binding is set up first, before this class adds its own listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // binding in that error, so a missing view fails here rather than later with a null.
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    choiceZoneView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // off, so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the tapped view, so clickView must tell the nine views apart by
        // their ids.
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
    view = Utils.findRequiredView(source, R.id.image_look_pwd, "method 'clickView'");
    secondRawIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'clickView'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'clickView'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickView'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind fail loudly instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the captured target, so the
    // activity can be collected even if a view lives longer than it does.
    choiceZoneView.setOnClickListener(null);
    choiceZoneView = null;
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
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerButton.setOnClickListener(null);
    registerButton = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
