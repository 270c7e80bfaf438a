/*
 * Connects TiXianDetailListActivity's refresh layout and recycler view fields to their views by
 * id. There are no click bindings. The one-argument constructor searches the window's decor view,
 * so the layout must already be set. unbind nulls both fields and throws if the bindings were
 * already cleared.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXianDetailListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXianDetailListActivity target;

  public TiXianDetailListActivity_ViewBinding(TiXianDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiXianDetailListActivity_ViewBinding(TiXianDetailListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if the layout has no view with this id or it is not a
    // SmartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TiXianDetailListActivity target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
