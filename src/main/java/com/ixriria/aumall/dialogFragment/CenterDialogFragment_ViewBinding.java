/*
 * Wires CenterDialogFragment's annotated field and click handler to views in an inflated layout,
 * and undoes that wiring on unbind. The constructor looks up the EditText and the confirm button
 * by id, failing if either is absent. Button clicks go through a debouncing listener to clickView.
 * unbind clears the target reference first, so a second call throws.
 */
package com.ixriria.aumall.dialogFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class CenterDialogFragment_ViewBinding implements Unbinder {
  private CenterDialogFragment target;

  private View buttonSureView;

  @UiThread
  public CenterDialogFragment_ViewBinding(final CenterDialogFragment target, View source) {
    this.target = target;

    target.editPersonSign = Utils.findRequiredViewAsType(source, R.id.edit_person_sign, "field 'editPersonSign'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'clickView'");
    buttonSureView = view;
    // The debouncing listener drops rapid repeat taps, so clickView is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPersonSign = null;

    // Removing the listener drops its hold on the fragment, so the button can no longer call into
    // a released target.
    buttonSureView.setOnClickListener(null);
    buttonSureView = null;
  }
}
