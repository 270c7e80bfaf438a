/*
 * Binds the views of the other-country address form to fields of its activity, and sends clicks on
 * the country row and the save button to the activity's onClickView. The constructor first lets
 * the base binding bind its own views. It then looks up each view by id. It keeps the two
 * clickable views so that unbind can detach their listeners later. unbind may run only once: it
 * clears the activity fields and the listeners, then releases the base binding, and a second call
 * throws.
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

public class AddOrOtherAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddOrOtherAddressActivity target;

  private View layoutChoiceCountryView;

  private View buttonSaveView;

  public AddOrOtherAddressActivity_ViewBinding(AddOrOtherAddressActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrOtherAddressActivity_ViewBinding(final AddOrOtherAddressActivity target, View source) {
    // The base binding runs first, so its views are bound before the fields below.
    super(target, source);
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has another type; the quoted text names the field in that error.
    target.mTextCountryName = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'mTextCountryName'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'mEditLocation'", EditText.class);
    target.mEditCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'mEditCity'", EditText.class);
    target.mEditDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'mEditDetailAddress'", EditText.class);
    target.mEditPostCode = Utils.findRequiredViewAsType(source, R.id.edit_post_code, "field 'mEditPostCode'", EditText.class);
    target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
    target.mSwitchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'mSwitchDefault'", ShSwitchView.class);
    target.textAreaCode = Utils.findRequiredViewAsType(source, R.id.text_area_code, "field 'textAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choice_country, "method 'onClickView'");
    // Kept only so unbind can remove the listener set on it below.
    layoutChoiceCountryView = view;
    // The debouncing listener drops a second click that arrives before the first one's reset is
    // posted back to the main thread, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onClickView'");
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrOtherAddressActivity target = this.target;
    // Guards against a second unbind; the field is nulled right after this check, so any later
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCountryName = null;
    target.mEditName = null;
    target.mEditMobile = null;
    target.mEditLocation = null;
    target.mEditCity = null;
    target.mEditDetailAddress = null;
    target.mEditPostCode = null;
    target.mEditEmail = null;
    target.mSwitchDefault = null;
    target.textAreaCode = null;

    layoutChoiceCountryView.setOnClickListener(null);
    layoutChoiceCountryView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;

    // The base binding is released last, after this class has dropped its own references.
    super.unbind();
  }
}
