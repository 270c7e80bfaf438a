/*
 * Connects OrderUpLoadCardActivity to its layout through ButterKnife. The front and back image
 * views are stored on the activity, and they route clicks to clickView along with the save button.
 * The three clickable views are kept here so unbind can detach their listeners. unbind clears
 * everything once and throws if called again.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class OrderUpLoadCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderUpLoadCardActivity target;

  private View cardFrontView;

  private View cardBackView;

  private View saveView;

  public OrderUpLoadCardActivity_ViewBinding(OrderUpLoadCardActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderUpLoadCardActivity_ViewBinding(final OrderUpLoadCardActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local view reference is reused for all three lookups, and each lookup throws if its id
    // is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.image_card_front, "field 'imageCardFront' and method 'clickView'");
    target.imageCardFront = Utils.castView(view, R.id.image_card_front, "field 'imageCardFront'", ImageView.class);
    cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_card_back, "field 'imageCardBack' and method 'clickView'");
    target.imageCardBack = Utils.castView(view, R.id.image_card_back, "field 'imageCardBack'", ImageView.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The save button is needed only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.button_save, "method 'clickView'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderUpLoadCardActivity target = this.target;
    // A null target means this binding was already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCardFront = null;
    target.imageCardBack = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
