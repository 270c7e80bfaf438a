/*
 * Binds MeLogisticsDialogActivity's pager, close image and indicator by id after the base binding
 * runs, and releases them on unbind before delegating back to the base.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleIndicator.CircleIndicator;

public class MeLogisticsDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeLogisticsDialogActivity target;

  public MeLogisticsDialogActivity_ViewBinding(MeLogisticsDialogActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeLogisticsDialogActivity_ViewBinding(MeLogisticsDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required and type-checked, so a missing or differently typed view throws here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", ImageView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    MeLogisticsDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    this.target = null;

    target.viewPager = null;
    target.closeImage = null;
    target.circleIndicator = null;

    super.unbind();
  }
}
