/*
 * Finds the certificate ImageView in the given root view and assigns it to
 * VipAuthActivity.imageVipAuth. There are no click bindings, so unbind only clears that field
 * before releasing the parent bindings.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class VipAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipAuthActivity target;

  public VipAuthActivity_ViewBinding(VipAuthActivity target) {
    // Searches the activity's window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipAuthActivity_ViewBinding(VipAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageVipAuth = Utils.findRequiredViewAsType(source, R.id.image_vip_auth, "field 'imageVipAuth'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipAuthActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVipAuth = null;

    super.unbind();
  }
}
