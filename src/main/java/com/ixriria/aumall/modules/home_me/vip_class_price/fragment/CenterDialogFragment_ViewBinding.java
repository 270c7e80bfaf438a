/*
 * Connects the views of the code-input dialog layout to CenterDialogFragment. The constructor
 * looks up each view by id, stores five of them in the fragment's fields and routes clicks from
 * the four clickable ones to clickView. unbind reverses all of this. The constructor needs the
 * inflated layout, and unbind can succeed only once.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class CenterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be cleared; a null value marks the binding as
   * released.
   */
  private CenterDialogFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewButtonSure;

  private View viewButtonCancel;

  private View viewLayoutTextCode;

  private View viewLayoutEditCode;

  @UiThread
  public CenterDialogFragment_ViewBinding(final CenterDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // dropping or retyping a view fails at bind time rather than later.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    target.checkboxText = Utils.findRequiredViewAsType(source, R.id.checkbox_checked_text, "field 'checkboxText'", CheckBox.class);
    target.checkBoxEdit = Utils.findRequiredViewAsType(source, R.id.checkbox_checked_edit, "field 'checkBoxEdit'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'clickView'");
    viewButtonSure = view;
    // DebouncingOnClickListener treats a fast double tap as a single click before it reaches
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'clickView'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_text_code, "method 'clickView'");
    viewLayoutTextCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_edit_code, "method 'clickView'");
    viewLayoutEditCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterDialogFragment target = this.target;
    // A second unbind fails here rather than touching an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.textUserName = null;
    target.textCode = null;
    target.checkboxText = null;
    target.checkBoxEdit = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through their anonymous listeners.
    viewButtonSure.setOnClickListener(null);
    viewButtonSure = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewLayoutTextCode.setOnClickListener(null);
    viewLayoutTextCode = null;
    viewLayoutEditCode.setOnClickListener(null);
    viewLayoutEditCode = null;
  }
}
