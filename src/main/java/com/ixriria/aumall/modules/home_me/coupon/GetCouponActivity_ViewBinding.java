/*
 * Binds GetCouponActivity's refresh layout and recycler fields to views found by id under a root
 * view, after the base binding has run, and sets them back to null on unbind.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GetCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetCouponActivity target;

  @UiThread
  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    // With no root given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponActivity_ViewBinding(GetCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different type,
    // naming the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GetCouponActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
