/*
 * Connects Points2BalanceActivity's refresh layout and recycler fields to the views with their ids
 * under a root view, and clears both again on unbind.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Points2BalanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Points2BalanceActivity target;

  @UiThread
  public Points2BalanceActivity_ViewBinding(Points2BalanceActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Points2BalanceActivity_ViewBinding(Points2BalanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Points2BalanceActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The activity's own fields are cleared before the base binding releases what it bound.
    super.unbind();
  }
}
