/*
 * Attaches click listeners to the two settings rows of LiveManagerActivity, and both listeners
 * call onClickView, which tells the rows apart by id. No fields are bound, and the row views are
 * kept only so unbind can detach their listeners. unbind may run only once.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LiveManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveManagerActivity target;

  private View viewManagerUser;

  private View viewBlackUser;

  public LiveManagerActivity_ViewBinding(LiveManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveManagerActivity_ViewBinding(final LiveManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks the id; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.layout_manager_user, "method 'onClickView'");
    viewManagerUser = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a double
    // tap opens the list screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_black_user, "method 'onClickView'");
    viewBlackUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases the anonymous listener classes, which hold the activity.
    viewManagerUser.setOnClickListener(null);
    viewManagerUser = null;
    viewBlackUser.setOnClickListener(null);
    viewBlackUser = null;

    super.unbind();
  }
}
