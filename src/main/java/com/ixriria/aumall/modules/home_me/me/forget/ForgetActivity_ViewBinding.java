/*
 * Connects ForgetActivity's annotated fields and its clickView handler to the views of its layout,
 * and undoes this on unbind. The constructor looks up each id in the source view and assigns the
 * text fields and labels onto the activity. It gives the code label, the submit button and the
 * area layout click listeners that forward to clickView. Those three views are kept so unbind can
 * detach the listeners. Unbinding works once; a second call throws.
 */
package com.ixriria.aumall.modules.home_me.me.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ForgetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetActivity target;

  private View viewTvGetCode;
  private View viewBtnSure;
  private View viewLayoutChoiceZone;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'editTextCode'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'editTextPassword'", EditText.class);
    target.editTextSurePassword = Utils.findRequiredViewAsType(source, R.id.ed_sure_password, "field 'editTextSurePassword'", EditText.class);
    // The code label is both a bound field and a click source, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'clickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener ignores clicks that follow another one in quick succession, so a
    // fast double tap does not reach clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.textChoiceZone = Utils.findRequiredViewAsType(source, R.id.text_choice_zone, "field 'textChoiceZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickView'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    viewLayoutChoiceZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextCode = null;
    target.editTextPassword = null;
    target.editTextSurePassword = null;
    target.tvGetCode = null;
    target.textChoiceZone = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewLayoutChoiceZone.setOnClickListener(null);
    viewLayoutChoiceZone = null;

    super.unbind();
  }
}
