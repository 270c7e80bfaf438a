/*
 * Binds ZhiFuBaoTypeActivity's two text fields and routes next-button clicks to clickView, and
 * unbind reverses this. Lookups use the ButterKnife required variants, so a missing or wrongly
 * typed view throws when the binding is built.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ZhiFuBaoTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhiFuBaoTypeActivity target;

  /**
   * Holds the next button so that unbind can detach its listener.
   */
  private View view2131296413;

  @UiThread
  public ZhiFuBaoTypeActivity_ViewBinding(ZhiFuBaoTypeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuBaoTypeActivity_ViewBinding(final ZhiFuBaoTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editBankUsername = Utils.findRequiredViewAsType(source, R.id.edit_bank_username, "field 'editBankUsername'", EditText.class);
    target.editZhifubaoNo = Utils.findRequiredViewAsType(source, R.id.edit_zhifubao_no, "field 'editZhifubaoNo'", EditText.class);
    view2131296413 = Utils.findRequiredView(source, R.id.button_next, "method 'clickView'");
    // Debounced, so repeated fast taps call clickView only once.
    view2131296413.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiFuBaoTypeActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBankUsername = null;
    target.editZhifubaoNo = null;

    // Removing the listener releases its reference to the activity.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    super.unbind();
  }
}
