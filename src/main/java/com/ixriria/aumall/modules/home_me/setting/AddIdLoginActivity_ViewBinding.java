/*
 * Wires AddIdLoginActivity's ButterKnife fields and click handling: the constructor looks up each
 * view in the source view, assigns the four fields, and routes clicks on the eye icon, login
 * button and area row to clickView through DebouncingOnClickListener. unbind reverses this and may
 * be called only once per binding.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddIdLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddIdLoginActivity target;

  private View viewLogin;

  private View viewChoiceZone;

  private View viewLookPassword;

  public AddIdLoginActivity_ViewBinding(AddIdLoginActivity target) {
    // With no source given, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddIdLoginActivity_ViewBinding(final AddIdLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textChoiceZone = Utils.findRequiredViewAsType(source, R.id.text_choice_zone, "field 'textChoiceZone'", TextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'textUserName'", EditText.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'textPassword'", EditText.class);
    // tv_look_password is both a field and a click target, so it is found as a plain View and then
    // cast to ImageView, and the same reference is kept in viewLookPassword for unbind.
    view = Utils.findRequiredView(source, R.id.tv_look_password, "field 'imageLookPwd' and method 'clickView'");
    target.imageLookPwd = Utils.castView(view, R.id.tv_look_password, "field 'imageLookPwd'", ImageView.class);
    viewLookPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickView'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    viewChoiceZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddIdLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textChoiceZone = null;
    target.textUserName = null;
    target.textPassword = null;
    target.imageLookPwd = null;

    // Listeners are removed and the view references dropped because each anonymous listener holds
    // the activity it forwards clicks to.
    viewLookPassword.setOnClickListener(null);
    viewLookPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewChoiceZone.setOnClickListener(null);
    viewChoiceZone = null;

    super.unbind();
  }
}
