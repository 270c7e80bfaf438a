/*
 * Binds the profile screen's views and click handlers by hand. The constructor looks up each
 * needed view under the given root, assigns it to the activity's fields, and wires six clickable
 * views to the activity's handler methods through ButterKnife debouncing listeners. unbind
 * reverses this by nulling every field and removing each listener, and it may run only once. If a
 * required id is missing from the layout, the constructor throws with the quoted field or method
 * name in the message.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class SeedingVipCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private SeedingVipCenterActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewHighQualityLinear;

  private View viewButtonKeep;

  private View viewButtonKeepToolbar;

  private View viewFollowLinear;

  private View viewImageQrCode;

  private View viewFansLinear;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public SeedingVipCenterActivity_ViewBinding(SeedingVipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeedingVipCenterActivity_ViewBinding(SeedingVipCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every view that also receives a click listener.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabParentLayout = Utils.findRequiredViewAsType(source, R.id.tab_parent_layout, "field 'tabParentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textLikeNum = Utils.findRequiredViewAsType(source, R.id.text_like_num, "field 'textLikeNum'", TextView.class);
    // For views that are both a field and a click target, the view is found once and cast
    // separately. The message names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.high_quality_linear, "field 'layoutHighQuality' and method 'LaunchQualityContentActivity'");
    target.layoutHighQuality = Utils.castView(view, R.id.high_quality_linear, "field 'layoutHighQuality'", LinearLayout.class);
    viewHighQualityLinear = view;
    // Clicks are forwarded to the activity; the two follow buttons below share the followOrEdit
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LaunchQualityContentActivity(v);
      }
    });
    target.textHighQualityNum = Utils.findRequiredViewAsType(source, R.id.text_high_quality_num, "field 'textHighQualityNum'", TextView.class);
    target.textKeepNum = Utils.findRequiredViewAsType(source, R.id.text_keep_num, "field 'textKeepNum'", TextView.class);
    target.textBeKeepNum = Utils.findRequiredViewAsType(source, R.id.text_be_keep_num, "field 'textBeKeepNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_keep, "field 'buttonKeep' and method 'followOrEdit'");
    target.buttonKeep = Utils.castView(view, R.id.button_keep, "field 'buttonKeep'", TextView.class);
    viewButtonKeep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followOrEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_keep_toolbar, "field 'buttonKeepToolbar' and method 'followOrEdit'");
    target.buttonKeepToolbar = Utils.castView(view, R.id.button_keep_toolbar, "field 'buttonKeepToolbar'", TextView.class);
    viewButtonKeepToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followOrEdit(v);
      }
    });
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.imageHeadToolbar = Utils.findRequiredViewAsType(source, R.id.image_head_toolbar, "field 'imageHeadToolbar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.aotugraph = Utils.findRequiredViewAsType(source, R.id.aotugraph, "field 'aotugraph'", TextView.class);
    target.textVisitor = Utils.findRequiredViewAsType(source, R.id.text_visitor, "field 'textVisitor'", TextView.class);
    target.golden_v = Utils.findRequiredViewAsType(source, R.id.golden_v, "field 'golden_v'", ImageView.class);
    target.imageHeadFlag = Utils.findRequiredViewAsType(source, R.id.image_head_flag, "field 'imageHeadFlag'", ImageView.class);
    target.textHeadFlag = Utils.findRequiredViewAsType(source, R.id.text_head_flag, "field 'textHeadFlag'", TextView.class);
    target.cToolbarLayout = Utils.findRequiredViewAsType(source, R.id.c_toolbar_layout, "field 'cToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'toolbar'", Toolbar.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.name_relative, "field 'layoutHead'", ViewGroup.class);
    // The QR code, follow and fans rows are only click targets, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.image_qr_code, "method 'launchQrCodeActivity'");
    viewImageQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchQrCodeActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_linear, "method 'LaunchFocusActivity'");
    viewFollowLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LaunchFocusActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_linear, "method 'LaunchFansActivity'");
    viewFansLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LaunchFansActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    SeedingVipCenterActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.appBarLayout = null;
    target.tabParentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.textLikeNum = null;
    target.layoutHighQuality = null;
    target.textHighQualityNum = null;
    target.textKeepNum = null;
    target.textBeKeepNum = null;
    target.buttonKeep = null;
    target.buttonKeepToolbar = null;
    target.imageHead = null;
    target.imageHeadToolbar = null;
    target.textName = null;
    target.sex = null;
    target.aotugraph = null;
    target.textVisitor = null;
    target.golden_v = null;
    target.imageHeadFlag = null;
    target.textHeadFlag = null;
    target.cToolbarLayout = null;
    target.toolbar = null;
    target.layoutHead = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewHighQualityLinear.setOnClickListener(null);
    viewHighQualityLinear = null;
    viewButtonKeep.setOnClickListener(null);
    viewButtonKeep = null;
    viewButtonKeepToolbar.setOnClickListener(null);
    viewButtonKeepToolbar = null;
    viewImageQrCode.setOnClickListener(null);
    viewImageQrCode = null;
    viewFollowLinear.setOnClickListener(null);
    viewFollowLinear = null;
    viewFansLinear.setOnClickListener(null);
    viewFansLinear = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
