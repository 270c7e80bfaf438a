/*
 * Binds BindingClassActivity's three view fields from the source view and sends taps on
 * button_sure to clickView through a DebouncingOnClickListener; unbind clears the fields and that
 * listener.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class BindingClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindingClassActivity target;

  private View viewSure;

  public BindingClassActivity_ViewBinding(BindingClassActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindingClassActivity_ViewBinding(final BindingClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    target.mLayoutEditCode = Utils.findRequiredViewAsType(source, R.id.layout_edit_code, "field 'mLayoutEditCode'", ViewGroup.class);
    // button_sure has no field, so its View is held in viewSure only so unbind can detach the
    // listener.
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
    BindingClassActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.mTextContent = null;
    target.mLayoutEditCode = null;

    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
