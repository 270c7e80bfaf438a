/*
 * Wires the four country option rows of the country picker to the activity's clickView. The
 * constructor lets the base binding bind first, then finds each row by id and gives it a
 * debouncing click listener. It keeps each row in a field so unbind can remove the listener.
 * unbind may run only once, and it releases the base binding last.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ChoiceAddressCountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceAddressCountryActivity target;

  private View layoutChoiceChinaView;

  private View layoutChoiceAustraliaView;

  private View layoutChoiceOtherView;

  private View layoutChoiceNewZealandView;

  public ChoiceAddressCountryActivity_ViewBinding(ChoiceAddressCountryActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceAddressCountryActivity_ViewBinding(final ChoiceAddressCountryActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // ButterKnife throws if the row is missing; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.layout_choice_china, "method 'clickView'");
    // Kept only so unbind can clear its listener.
    layoutChoiceChinaView = view;
    // A rapid double tap on a row triggers clickView once, so the same form screen is not started
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_australia, "method 'clickView'");
    layoutChoiceAustraliaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_other, "method 'clickView'");
    layoutChoiceOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choice_newZealand, "method 'clickView'");
    layoutChoiceNewZealandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's hold on the activity it captured.
    layoutChoiceChinaView.setOnClickListener(null);
    layoutChoiceChinaView = null;
    layoutChoiceAustraliaView.setOnClickListener(null);
    layoutChoiceAustraliaView = null;
    layoutChoiceOtherView.setOnClickListener(null);
    layoutChoiceOtherView = null;
    layoutChoiceNewZealandView.setOnClickListener(null);
    layoutChoiceNewZealandView = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
