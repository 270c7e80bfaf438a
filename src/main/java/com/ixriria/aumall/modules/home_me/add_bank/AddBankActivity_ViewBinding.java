/*
 * Connects AddBankActivity's nine view fields to their layout ids and routes taps on the submit
 * button to clickView. Lookups search the given root view, which defaults to the activity's decor
 * view, and binding fails at once if a required id is missing or has the wrong type. The submit
 * button is kept in submitView so unbind can detach its listener. unbind clears every field and
 * that listener before the base binding releases its own views.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBankActivity target;

  private View submitView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditText.class);
    target.editBankUserName = Utils.findRequiredViewAsType(source, R.id.edit_bank_username, "field 'editBankUserName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankOpenAddress = Utils.findRequiredViewAsType(source, R.id.edit_bank_open_address, "field 'editBankOpenAddress'", EditText.class);
    target.mEditIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEditIdCard'", EditText.class);
    target.openBankLayout = Utils.findRequiredViewAsType(source, R.id.open_bank, "field 'openBankLayout'", LinearLayout.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.mTextIdCard = Utils.findRequiredViewAsType(source, R.id.text_id_card, "field 'mTextIdCard'", TextView.class);
    // The submit button gets no field on the activity. It is held only here so its listener can be
    // removed later.
    View view = Utils.findRequiredView(source, R.id.button_submit, "method 'clickView'");
    submitView = view;
    // DebouncingOnClickListener drops taps that follow too closely on an earlier one, so a quick
    // double tap calls clickView and submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBankNo = null;
    target.editBankUserName = null;
    target.editMobile = null;
    target.editBankName = null;
    target.editBankOpenAddress = null;
    target.mEditIdCard = null;
    target.openBankLayout = null;
    target.mobileLayout = null;
    target.mTextIdCard = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous listener after unbind.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
