/*
 * Binds the forget-password screen's code, phone and password fields, and sends clicks on the
 * get-code view and the confirm button to clickView. Both listeners are debouncing ones, so quick
 * repeated taps are ignored. unbind clears every field, detaches both listeners and then releases
 * the superclass bindings.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ForgetPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPayPasswordActivity target;

  /**
   * Held only so unbind can detach the get-code listener.
   */
  private View getCodeClickView;

  /**
   * The confirm button has no field in the activity; this reference is its only handle for
   * unbinding.
   */
  private View sureClickView;

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_get_code, "field 'mEditCode'", EditText.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTextPhone'", TextView.class);
    View view;
    // Looked up once as a View, then cast for the field, while the same view also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTextGetCode' and method 'clickView'");
    target.mTextGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTextGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mEditPassword'", EditText.class);
    target.mEditSurePassword = Utils.findRequiredViewAsType(source, R.id.ed_sure_password, "field 'mEditSurePassword'", EditText.class);
    // Found only to attach the listener; a missing btn_sure still throws.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'clickView'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditCode = null;
    target.mTextPhone = null;
    target.mTextGetCode = null;
    target.mEditPassword = null;
    target.mEditSurePassword = null;

    // Detaching stops late clicks from reaching the released activity.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
