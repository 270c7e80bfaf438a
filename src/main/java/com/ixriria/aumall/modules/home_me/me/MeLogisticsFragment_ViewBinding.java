/*
 * Links MeLogisticsFragment's four view fields to views found by id under the given root, and
 * unbind clears them. Each findRequiredViewAsType lookup uses the quoted field name in its error
 * when the view is missing or of another type. A second unbind throws IllegalStateException,
 * because the first one sets target to null.
 */
package com.ixriria.aumall.modules.home_me.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class MeLogisticsFragment_ViewBinding implements Unbinder {
  private MeLogisticsFragment target;

  @UiThread
  public MeLogisticsFragment_ViewBinding(MeLogisticsFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    // The fully qualified ids refer to the same R class as the import, so they match the
    // unqualified R.id.root above.
    target.goodsImage = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.img_shop_child, "field 'goodsImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, com.ixriria.aumall.R.id.content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLogisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.goodsImage = null;
    target.timeText = null;
    target.contentText = null;
  }
}
