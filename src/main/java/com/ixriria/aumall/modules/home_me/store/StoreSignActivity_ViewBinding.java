/*
 * Binds StoreSignActivity's editText and sure fields to the views with ids edit_text and sure.
 * findRequiredViewAsType fails at bind time if either view is absent or of the wrong type, and
 * unbind clears both fields again.
 */
package com.ixriria.aumall.modules.home_me.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class StoreSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreSignActivity target;

  public StoreSignActivity_ViewBinding(StoreSignActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSignActivity_ViewBinding(StoreSignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSignActivity target = this.target;
    // The first unbind nulls target, so any repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.sure = null;

    super.unbind();
  }
}
