/*
 * Connects LoginActivity's annotated fields to views found under the window's decor view, and
 * routes clicks on seven views to its handler methods through debouncing listeners. Every lookup
 * is required, so a missing id fails at bind time. unbind reverses all of it and may run only
 * once.
 */
package com.ixriria.aumall.modules.home_me.login;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared on unbind; null then means the bindings are gone.
   */
  private LoginActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View btnLoginView;
  private View imageLookPwdView;
  private View layoutChoiceZoneView;
  private View imageClosePageView;
  private View tvRegisterView;
  private View tvForgetView;
  private View llThreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'etPwd'", EditText.class);
    // The login button is both a bound field and a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches login()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_look_pwd, "field 'imageLookPwd' and method 'clickView'");
    target.imageLookPwd = Utils.castView(view, R.id.image_look_pwd, "field 'imageLookPwd'", ImageView.class);
    imageLookPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so clickView can switch on its id; three views share this
        // handler.
        target.clickView(p0);
      }
    });
    target.textChoiceZone = Utils.findRequiredViewAsType(source, R.id.text_choice_zone, "field 'textChoiceZone'", TextView.class);
    // The area row and the close icon have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    layoutChoiceZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_page, "method 'clickView'");
    imageClosePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'toRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'toForget'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'clickWeixinLogin'");
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixinLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws because the target was already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding.
    target.etName = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.imageLookPwd = null;
    target.textChoiceZone = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imageLookPwdView.setOnClickListener(null);
    imageLookPwdView = null;
    layoutChoiceZoneView.setOnClickListener(null);
    layoutChoiceZoneView = null;
    imageClosePageView.setOnClickListener(null);
    imageClosePageView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
