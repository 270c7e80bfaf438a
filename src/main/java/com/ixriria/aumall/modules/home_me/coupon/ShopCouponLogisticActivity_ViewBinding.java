/*
 * Looks up ShopCouponLogisticActivity's pager, close icon and indicator by id, assigns them to its
 * fields, and clears them on unbind. Without an explicit root, the activity window's decor view is
 * searched.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.CircleIndicator.CircleIndicator;

public class ShopCouponLogisticActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCouponLogisticActivity target;

  public ShopCouponLogisticActivity_ViewBinding(ShopCouponLogisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponLogisticActivity_ViewBinding(ShopCouponLogisticActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", ImageView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    ShopCouponLogisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind hits the check above and throws. The fields
    // are then nulled, and the base binding is released last.
    this.target = null;

    target.viewPager = null;
    target.closeImage = null;
    target.circleIndicator = null;

    super.unbind();
  }
}
