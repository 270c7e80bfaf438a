/*
 * Binds CanCouponActivity's refresh layout, list and confirm button from a root view, and undoes
 * that binding on unbind. The one-argument constructor uses the window's decor view as the root.
 * The other constructor finds each required view by id, stores it in the target's fields, and
 * wires the confirm button to clickView through a debouncing listener. unbind clears those fields
 * and the click listener, then lets the base class clear its own.
 */
package com.ixriria.aumall.modules.order.sure_orders.can_coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CanCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CanCouponActivity target;

  private View textSureChoiceView;

  public CanCouponActivity_ViewBinding(CanCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanCouponActivity_ViewBinding(final CanCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_sure_choice, "method 'clickView'");
    textSureChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CanCouponActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    textSureChoiceView.setOnClickListener(null);
    textSureChoiceView = null;

    super.unbind();
  }
}
