/*
 * Binds the dialog screen's ViewPager and close image from the view tree, on top of the base
 * activity's bindings. unbind nulls both fields and then lets the base class clear its own.
 */
package com.ixriria.aumall.modules.home_me.look_logistics;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LookLogisticsDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LookLogisticsDialogActivity target;

  public LookLogisticsDialogActivity_ViewBinding(LookLogisticsDialogActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LookLogisticsDialogActivity_ViewBinding(LookLogisticsDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // findRequiredViewAsType fails if R.id.close_image is absent or is not an ImageView.
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookLogisticsDialogActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.closeImage = null;

    super.unbind();
  }
}
