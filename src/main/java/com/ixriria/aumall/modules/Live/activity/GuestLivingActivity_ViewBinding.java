/*
 * Looks up the side drawer, the vertical room pager and three room lists, each with a LinearLayout
 * for its section, and stores them in the activity's fields. Construction throws if any id is
 * missing from the source tree or has another type. unbind clears the fields once and then lets
 * the base class unbind.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.modules.Live.widget.FullscreenDragDrawerLayout;
import com.ixriria.aumall.view.VerticalViewPager;

/**
 * Binds the room pager and the side drawer's recommend and history lists; no click handlers are
 * wired here.
 */
public class GuestLivingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private GuestLivingActivity target;

  public GuestLivingActivity_ViewBinding(GuestLivingActivity target) {
    // The decor view is the window's root, so this form needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public GuestLivingActivity_ViewBinding(GuestLivingActivity target, View source) {
    super(target, source);

    this.target = target;

    // The drawer and the pager are looked up by their own classes, so the layout must use
    // FullscreenDragDrawerLayout and VerticalViewPager for these ids, not plain framework views.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", FullscreenDragDrawerLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvTodayHistory = Utils.findRequiredViewAsType(source, R.id.rv_today_history, "field 'rvTodayHistory'", RecyclerView.class);
    target.rvLastThreeDaysHistory = Utils.findRequiredViewAsType(source, R.id.rv_last_three_days_history, "field 'rvLastThreeDaysHistory'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llTodayHistory = Utils.findRequiredViewAsType(source, R.id.ll_today_history, "field 'llTodayHistory'", LinearLayout.class);
    target.llLastThreeDaysHistory = Utils.findRequiredViewAsType(source, R.id.ll_last_three_days_history, "field 'llLastThreeDaysHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field nulled first, so a repeat call throws instead of
    // clearing twice.
    GuestLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.verticalViewPager = null;
    target.rvRecommend = null;
    target.rvTodayHistory = null;
    target.rvLastThreeDaysHistory = null;
    target.llRecommend = null;
    target.llTodayHistory = null;
    target.llLastThreeDaysHistory = null;

    // The base class unbinds only after this class's fields are cleared.
    super.unbind();
  }
}
