/*
 * Connects AddOrEditAustraliaActivity's view fields and click handler to the views in its layout,
 * on top of what BaseActivity_ViewBinding binds. The constructor looks up each required view by
 * id, assigns it into the activity, and routes clicks on the location row and the save button to
 * clickView through debouncing listeners. unbind undoes this by clearing the fields and listeners
 * before calling the base unbind.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.sevenheaven.iosswitch.ShSwitchView;

public class AddOrEditAustraliaActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear it; null after unbind, which marks the bindings as released.
   */
  private AddOrEditAustraliaActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a0544;

  private View view7f0a0113;

  public AddOrEditAustraliaActivity_ViewBinding(AddOrEditAustraliaActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; a missing
    // id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditAustraliaActivity_ViewBinding(final AddOrEditAustraliaActivity target, View source) {
    // The base bindings are made first, then the fields of this activity.
    super(target, source);

    this.target = target;

    View view;
    target.slideSwitch = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'slideSwitch'", ShSwitchView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    target.mEditDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'mEditDetailAddress'", EditText.class);
    target.mEditPostCode = Utils.findRequiredViewAsType(source, R.id.edit_post_code, "field 'mEditPostCode'", EditText.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
    target.textCountryCode = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'textCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_select_location, "method 'clickView'");
    view7f0a0544 = view;
    // Debouncing keeps rapid repeat taps, such as a double tap on save, from both reaching
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'clickView'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditAustraliaActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideSwitch = null;
    target.mEditName = null;
    target.mEditMobile = null;
    target.textLocation = null;
    target.mEditDetailAddress = null;
    target.mEditPostCode = null;
    target.mEditEmail = null;
    target.textCountryCode = null;

    // Removing the listeners drops their references to the activity held by the views.
    view7f0a0544.setOnClickListener(null);
    view7f0a0544 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;

    super.unbind();
  }
}
