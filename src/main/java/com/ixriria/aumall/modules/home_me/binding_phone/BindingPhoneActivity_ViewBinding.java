/*
 * Butter Knife binding for BindingPhoneActivity. It looks up each view by id under the given root,
 * assigns the annotated fields, and attaches a debouncing click listener that forwards to
 * clickView for each of the six clickable ids. unbind undoes all of this once and throws if it is
 * called again.
 */
package com.ixriria.aumall.modules.home_me.binding_phone;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BindingPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private BindingPhoneActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; three of them have no
   * matching field on the activity.
   */
  private View layoutChoiceZoneView;
  private View textGetBeforeCodeView;
  private View textGetNewCodeView;
  private View buttonSureView;
  private View textAgreeView;
  private View textRegisterAgreementView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the window's decor view as the root, so every required id must be in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text describes the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.button_sure, "field 'buttonSure' and method 'clickView'");
    target.buttonSure = Utils.castView(view, R.id.button_sure, "field 'buttonSure'", Button.class);
    buttonSureView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling clickView with the
    // clicked view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.layoutBeforePhone = Utils.findRequiredViewAsType(source, R.id.layout_before_phone, "field 'layoutBeforePhone'", LinearLayout.class);
    target.editBeforePhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_before_phone_code, "field 'editBeforePhoneCode'", EditText.class);
    target.editNewPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewPhoneCode'", EditText.class);
    target.editNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'editNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_get_before_code, "field 'textGetBeforeCode' and method 'clickView'");
    target.textGetBeforeCode = Utils.castView(view, R.id.text_get_before_code, "field 'textGetBeforeCode'", TextView.class);
    textGetBeforeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_get_new_code, "field 'textGetNewCode' and method 'clickView'");
    target.textGetNewCode = Utils.castView(view, R.id.text_get_new_code, "field 'textGetNewCode'", TextView.class);
    textGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.textChoiceZone = Utils.findRequiredViewAsType(source, R.id.text_choice_zone, "field 'textChoiceZone'", TextView.class);
    target.mTextMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'mTextMobile'", TextView.class);
    target.mLayoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'mLayoutAgreement'", LinearLayout.class);
    target.mCheckBoxChecked = Utils.findRequiredViewAsType(source, R.id.check_box_checked, "field 'mCheckBoxChecked'", CheckBox.class);
    // These three ids have no field on the activity; they are found only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
    layoutChoiceZoneView = view;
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
    view = Utils.findRequiredView(source, R.id.text_register_agreement, "method 'clickView'");
    textRegisterAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Calling unbind a second time is rejected because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it keeps no view references after unbinding.
    target.buttonSure = null;
    target.layoutBeforePhone = null;
    target.editBeforePhoneCode = null;
    target.editNewPhoneCode = null;
    target.editNewPhone = null;
    target.textGetBeforeCode = null;
    target.textGetNewCode = null;
    target.textChoiceZone = null;
    target.mTextMobile = null;
    target.mLayoutAgreement = null;
    target.mCheckBoxChecked = null;

    // Listeners are detached so the views no longer call back into the activity.
    buttonSureView.setOnClickListener(null);
    buttonSureView = null;
    textGetBeforeCodeView.setOnClickListener(null);
    textGetBeforeCodeView = null;
    textGetNewCodeView.setOnClickListener(null);
    textGetNewCodeView = null;
    layoutChoiceZoneView.setOnClickListener(null);
    layoutChoiceZoneView = null;
    textAgreeView.setOnClickListener(null);
    textAgreeView = null;
    textRegisterAgreementView.setOnClickListener(null);
    textRegisterAgreementView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
