/*
 * Connects AddMyAddressActivity to its layout. The constructor finds each view by id under source
 * and writes it into the activity's fields, and four views get click listeners that all forward to
 * clickView. unbind may run only once: it nulls those fields, detaches the listeners and then lets
 * the base class clear its own bindings.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.sevenheaven.iosswitch.ShSwitchView;

public class AddMyAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMyAddressActivity target;

  private View viewTextClean;

  private View viewTextDiscern;

  private View viewLayoutSelectLocation;

  private View viewButtonSave;

  public AddMyAddressActivity_ViewBinding(AddMyAddressActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public AddMyAddressActivity_ViewBinding(final AddMyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'editPhone'", EditText.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'textLocation'", TextView.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'editDetailAddress'", EditText.class);
    target.slideSwitch = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'slideSwitch'", ShSwitchView.class);
    // A view that is both a field and a click target is found once, cast into the field and also
    // kept privately, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.text_clean, "field 'mTextClean' and method 'clickView'");
    target.mTextClean = Utils.castView(view, R.id.text_clean, "field 'mTextClean'", TextView.class);
    viewTextClean = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap triggers clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_discern, "field 'mTextDiscern' and method 'clickView'");
    target.mTextDiscern = Utils.castView(view, R.id.text_discern, "field 'mTextDiscern'", TextView.class);
    viewTextDiscern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.mEditCopyAddress = Utils.findRequiredViewAsType(source, R.id.edit_copy_address, "field 'mEditCopyAddress'", EditText.class);
    target.mLayoutDiscern = Utils.findRequiredViewAsType(source, R.id.layout_discern, "field 'mLayoutDiscern'", LinearLayout.class);
    target.mTextNameLengthHint = Utils.findRequiredViewAsType(source, R.id.text_name_length_hint, "field 'mTextNameLengthHint'", TextView.class);
    // The location row and the save button have no activity field; only this class keeps them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_select_location, "method 'clickView'");
    viewLayoutSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'clickView'");
    viewButtonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddMyAddressActivity target = this.target;
    // A second unbind fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.textLocation = null;
    target.editDetailAddress = null;
    target.slideSwitch = null;
    target.mTextClean = null;
    target.mTextDiscern = null;
    target.mEditCopyAddress = null;
    target.mLayoutDiscern = null;
    target.mTextNameLengthHint = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    viewTextClean.setOnClickListener(null);
    viewTextClean = null;
    viewTextDiscern.setOnClickListener(null);
    viewTextDiscern = null;
    viewLayoutSelectLocation.setOnClickListener(null);
    viewLayoutSelectLocation = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;

    super.unbind();
  }
}
