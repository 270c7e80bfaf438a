/*
 * Binds the feedback screen's list, text box, add-image view and submit button from the layout,
 * and routes clicks on the last two to clickView. Clicks go through DebouncingOnClickListener,
 * which ignores clicks that arrive in quick succession. unbind clears the fields and detaches both
 * listeners.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the listener from the add-image view.
   */
  private View addImageClickView;

  /**
   * Kept so unbind can remove the listener from the submit button.
   */
  private View submitClickView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'mEditView'", EditText.class);
    View view;
    // The add_image view is both a field and a click source, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.add_image, "field 'mAddImage' and method 'clickView'");
    target.mAddImage = Utils.castView(view, R.id.add_image, "field 'mAddImage'", ImageView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'clickView'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEditView = null;
    target.mAddImage = null;
    target.submit = null;

    // Removing the listeners stops the views from calling into the released activity.
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
