/*
 * Connects ChangePasswordActivity's three password fields to their views and routes button_sure
 * taps through a DebouncingOnClickListener to clickView; unbind undoes every assignment.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View viewSure;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is absent from the layout or has another type,
    // rather than leaving a null field.
    target.editFormerPassword = Utils.findRequiredViewAsType(source, R.id.ed_former_password, "field 'editFormerPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editSurePassword = Utils.findRequiredViewAsType(source, R.id.edit_sure_password, "field 'editSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'clickView'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFormerPassword = null;
    target.editNewPassword = null;
    target.editSurePassword = null;

    // Detaching the listener matters because the anonymous listener holds the activity.
    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
