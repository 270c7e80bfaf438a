/*
 * Binds PointsManagerActivity's two text fields and routes clicks on three views to its clickView
 * method. It keeps a reference to each clickable view so unbind can detach its listener. The
 * two-argument constructor does every lookup under a given root, and the one-argument form uses
 * the window's decor view. unbind may run once and clears the activity fields and listeners before
 * the base binding's own cleanup.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class PointsManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointsManagerActivity target;

  /**
   * Each of the three view fields holds one clickable view, kept only so unbind can remove the
   * listener set in the constructor.
   */
  private View view2131296854;

  private View view2131296855;

  private View view2131296422;

  @UiThread
  public PointsManagerActivity_ViewBinding(PointsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsManagerActivity_ViewBinding(final PointsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textPointValue = Utils.findRequiredViewAsType(source, R.id.text_points_value, "field 'textPointValue'", TextView.class);
    target.textPointMoney = Utils.findRequiredViewAsType(source, R.id.text_point_money, "field 'textPointMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_point_detail, "method 'clickView'");
    view2131296854 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the submit
    // button does not send the conversion request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which branches on the clicked view's id.
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_point_record, "method 'clickView'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'clickView'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PointsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPointValue = null;
    target.textPointMoney = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable after unbinding.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;

    super.unbind();
  }
}
