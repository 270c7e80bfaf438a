/*
 * ButterKnife binding that finds the password field and confirm button by id and assigns them to
 * the activity. unbind clears those fields again before calling the base class.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.HPEditText;

public class ActivateShopCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivateShopCouponActivity target;

  public ActivateShopCouponActivity_ViewBinding(ActivateShopCouponActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivateShopCouponActivity_ViewBinding(ActivateShopCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'etPassword'", HPEditText.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btSure'", Button.class);
  }

  @Override
  public void unbind() {
    ActivateShopCouponActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.btSure = null;

    super.unbind();
  }
}
