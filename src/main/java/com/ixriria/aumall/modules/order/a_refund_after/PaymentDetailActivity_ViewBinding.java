/*
 * Wires PaymentDetailActivity's annotated fields to their layout views and routes taps on
 * text_sure to clickView. The remaining five views are only looked up and cast. Only the confirm
 * button's view is kept, because it is the one view with a listener to detach in unbind(). A
 * second unbind() throws, since target has already been set to null.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.sevenheaven.iosswitch.ShSwitchView;

public class PaymentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentDetailActivity target;

  /**
   * The only view with a click listener, kept so unbind() can remove it.
   */
  private View textSureView;

  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_sure, "field 'mTextSure' and method 'clickView'");
    target.mTextSure = Utils.castView(view, R.id.text_sure, "field 'mTextSure'", TextView.class);
    textSureView = view;
    // A debounced listener, so a quick double tap on confirm reaches save() through clickView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These views are bound without listeners; a missing id or a wrong view type fails with the
    // given description.
    target.mLayoutWarning = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'mLayoutWarning'", RelativeLayout.class);
    target.mEditPaymanName = Utils.findRequiredViewAsType(source, R.id.edit_payman_name, "field 'mEditPaymanName'", EditText.class);
    target.mEditCardId = Utils.findRequiredViewAsType(source, R.id.edit_card_id, "field 'mEditCardId'", EditText.class);
    target.slideSwitch = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'slideSwitch'", ShSwitchView.class);
    target.imageWarningContent = Utils.findRequiredViewAsType(source, R.id.image_warning_content, "field 'imageWarningContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSure = null;
    target.mLayoutWarning = null;
    target.mEditPaymanName = null;
    target.mEditCardId = null;
    target.slideSwitch = null;
    target.imageWarningContent = null;

    // Detaching the listener drops its reference to the activity before the base binding is
    // released.
    textSureView.setOnClickListener(null);
    textSureView = null;

    super.unbind();
  }
}
