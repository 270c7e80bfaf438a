/*
 * Connects AustraliaBankActivity's annotated fields to views in its layout and routes the submit
 * button's clicks to clickView, then undoes all of it in unbind. The constructor looks up each
 * view by id, and ButterKnife's required lookups throw if a view is missing or has the wrong type.
 * unbind clears the same fields and the listener, so both lists must stay in step with the
 * activity's annotations.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AustraliaBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AustraliaBankActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  private View view2131296421;

  @UiThread
  public AustraliaBankActivity_ViewBinding(AustraliaBankActivity target) {
    // The window's decor view is the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AustraliaBankActivity_ViewBinding(final AustraliaBankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.groupChoice = Utils.findRequiredViewAsType(source, R.id.group_choice, "field 'groupChoice'", RadioGroup.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAbn = Utils.findRequiredViewAsType(source, R.id.edit_abn, "field 'editAbn'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editBankOpenAddress = Utils.findRequiredViewAsType(source, R.id.edit_bank_open_address, "field 'editBankOpenAddress'", EditText.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditText.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankAddress = Utils.findRequiredViewAsType(source, R.id.edit_bank_address, "field 'editBankAddress'", EditText.class);
    target.editBankInternationNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_internation_no, "field 'editBankInternationNo'", EditText.class);
    view2131296421 = Utils.findRequiredView(source, R.id.button_submit, "method 'clickView'");
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a quick double tap calls clickView once.
    view2131296421.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AustraliaBankActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.groupChoice = null;
    target.editName = null;
    target.editAbn = null;
    target.editMobile = null;
    target.editBankOpenAddress = null;
    target.editBankNo = null;
    target.editBankName = null;
    target.editBankAddress = null;
    target.editBankInternationNo = null;

    // Removing the listener drops its reference to target, so the activity is no longer held
    // through the button.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
