/*
 * Connects the payment-password screen's code input and prompt text to their layout views, and
 * clears them when the binding is released. The one-argument constructor looks the views up under
 * the activity window's decor view.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.PasswordInputView;

public class EditPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPayPasswordActivity target;

  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.code_editView, "field 'mCodeEditView'", PasswordInputView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPayPasswordActivity target = this.target;
    // A second unbind is rejected with an exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEditView = null;
    target.textName = null;

    super.unbind();
  }
}
