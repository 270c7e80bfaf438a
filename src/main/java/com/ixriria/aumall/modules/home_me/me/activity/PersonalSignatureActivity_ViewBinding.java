/*
 * Binds the signature edit box and the submit button of PersonalSignatureActivity from a root view
 * with Butter Knife's Utils. unbind clears both fields and throws if it is called a second time.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class PersonalSignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalSignatureActivity target;

  public PersonalSignatureActivity_ViewBinding(PersonalSignatureActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSignatureActivity_ViewBinding(PersonalSignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditSignature = Utils.findRequiredViewAsType(source, R.id.signature_edit, "field 'mEditSignature'", EditText.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    PersonalSignatureActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSignature = null;
    target.mButtonSubmit = null;

    super.unbind();
  }
}
