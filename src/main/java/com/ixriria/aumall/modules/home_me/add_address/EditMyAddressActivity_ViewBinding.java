/*
 * Looks up the address-edit screen's views in a root view, stores them in fields of the activity,
 * and routes clicks on five of them to the activity's clickView method. The constructor does all
 * of the binding. The clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind clears the activity fields and listeners, then hands over to the base binding,
 * and may run only once per instance.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class EditMyAddressActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditMyAddressActivity target;
  /**
   * Views that got click listeners here, kept so unbind can remove those listeners.
   */
  private View cardFrontView;
  private View cardBackView;
  private View layoutCardFrontView;
  private View layoutSelectLocationView;
  private View buttonSaveView;

  public EditMyAddressActivity_ViewBinding(EditMyAddressActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public EditMyAddressActivity_ViewBinding(final EditMyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has another type, so a layout change shows up at bind time.
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'editPhone'", EditText.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'textLocation'", TextView.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'editDetailAddress'", EditText.class);
    View view;
    // The front card image is both a field and a click target, so it is found once as a plain
    // View, cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.image_card_front, "field 'imageCardFront' and method 'clickView'");
    target.imageCardFront = Utils.castView(view, R.id.image_card_front, "field 'imageCardFront'", ImageView.class);
    cardFrontView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls clickView once. Every listener passes the clicked view, so clickView can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_card_back, "field 'imageCardBack' and method 'clickView'");
    target.imageCardBack = Utils.castView(view, R.id.image_card_back, "field 'imageCardBack'", ImageView.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.editCardName = Utils.findRequiredViewAsType(source, R.id.edit_card_name, "field 'editCardName'", EditText.class);
    target.editCardId = Utils.findRequiredViewAsType(source, R.id.edit_card_id, "field 'editCardId'", EditText.class);
    target.mLayoutBaoGuanFail = Utils.findRequiredViewAsType(source, R.id.layout_baoguan_fail, "field 'mLayoutBaoGuanFail'", LinearLayout.class);
    target.mTextFailReason = Utils.findRequiredViewAsType(source, R.id.text_fail_reason, "field 'mTextFailReason'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ViewGroup.class);
    target.textCardInfo = Utils.findRequiredViewAsType(source, R.id.text_card_info, "field 'textCardInfo'", TextView.class);
    target.mLayoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'mLayoutCardInfo'", ViewGroup.class);
    // These three views are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.layout_card_front, "method 'clickView'");
    layoutCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_location, "method 'clickView'");
    layoutSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'clickView'");
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so a repeat call hits the guard
    // and throws.
    EditMyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCard = null;
    target.editName = null;
    target.editPhone = null;
    target.textLocation = null;
    target.editDetailAddress = null;
    target.imageCardFront = null;
    target.imageCardBack = null;
    target.editCardName = null;
    target.editCardId = null;
    target.mLayoutBaoGuanFail = null;
    target.mTextFailReason = null;
    target.mLayoutContent = null;
    target.textCardInfo = null;
    target.mLayoutCardInfo = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views
    // stop referencing it.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    layoutCardFrontView.setOnClickListener(null);
    layoutCardFrontView = null;
    layoutSelectLocationView.setOnClickListener(null);
    layoutSelectLocationView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
