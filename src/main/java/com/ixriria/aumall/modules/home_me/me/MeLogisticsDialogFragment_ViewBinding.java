/*
 * Links MeLogisticsDialogFragment's five view fields to views found by id under the given root,
 * and unbind clears them again. Each findRequiredViewAsType lookup uses the quoted field name in
 * its error when the id is missing or the view has another type. unbind may run only once for each
 * binding.
 */
package com.ixriria.aumall.modules.home_me.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MeLogisticsDialogFragment_ViewBinding implements Unbinder {
  private MeLogisticsDialogFragment target;

  @UiThread
  public MeLogisticsDialogFragment_ViewBinding(MeLogisticsDialogFragment target, View source) {
    this.target = target;

    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.copyImage = Utils.findRequiredViewAsType(source, R.id.copy_image, "field 'copyImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLogisticsDialogFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.copyImage = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
