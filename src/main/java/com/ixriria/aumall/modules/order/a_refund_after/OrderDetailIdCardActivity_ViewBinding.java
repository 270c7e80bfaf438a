/*
 * Wires OrderDetailIdCardActivity's annotated fields to their layout views and routes taps on all
 * five of them to clickView. The one-argument constructor uses the window's decor view as the root
 * to search. Each bound view is also kept in a local field so unbind() can detach its listener.
 * unbind() clears the activity fields, removes the listeners and then calls the base unbind. A
 * second call throws because target has already been set to null.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class OrderDetailIdCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity and is set to null in unbind(), which makes it the guard against
   * unbinding twice.
   */
  private OrderDetailIdCardActivity target;

  /**
   * The views are kept only so unbind() can remove the click listeners attached here.
   */
  private View editNameView;

  private View editCardIdView;

  private View imageCardFrontView;

  private View imageCardBackView;

  private View textSureView;

  public OrderDetailIdCardActivity_ViewBinding(OrderDetailIdCardActivity target) {
    // Searches the whole window hierarchy, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailIdCardActivity_ViewBinding(final OrderDetailIdCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a layout missing any of these five ids breaks binding.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'mEditName' and method 'clickView'");
    target.mEditName = Utils.castView(view, R.id.edit_name, "field 'mEditName'", EditText.class);
    editNameView = view;
    // A debouncing listener drops a repeat tap that arrives before the earlier one has been reset,
    // so a quick double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_card_id, "field 'mIdCard' and method 'clickView'");
    target.mIdCard = Utils.castView(view, R.id.edit_card_id, "field 'mIdCard'", EditText.class);
    editCardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_card_front, "field 'imageCardFront' and method 'clickView'");
    target.imageCardFront = Utils.castView(view, R.id.image_card_front, "field 'imageCardFront'", ImageView.class);
    imageCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_card_back, "field 'imageCardBack' and method 'clickView'");
    target.imageCardBack = Utils.castView(view, R.id.image_card_back, "field 'imageCardBack'", ImageView.class);
    imageCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sure, "field 'mTextSure' and method 'clickView'");
    target.mTextSure = Utils.castView(view, R.id.text_sure, "field 'mTextSure'", TextView.class);
    textSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailIdCardActivity target = this.target;
    // Calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mIdCard = null;
    target.imageCardFront = null;
    target.imageCardBack = null;
    target.mTextSure = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    editNameView.setOnClickListener(null);
    editNameView = null;
    editCardIdView.setOnClickListener(null);
    editCardIdView = null;
    imageCardFrontView.setOnClickListener(null);
    imageCardFrontView = null;
    imageCardBackView.setOnClickListener(null);
    imageCardBackView = null;
    textSureView.setOnClickListener(null);
    textSureView = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
