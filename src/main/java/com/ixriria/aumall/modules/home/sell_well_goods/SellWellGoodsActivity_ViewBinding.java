/*
 * Fills the activity's refresh layout and recycler fields from views found by id, after the base
 * binding has bound its own views; unbind clears these fields and then passes on to the base
 * unbind.
 */
package com.ixriria.aumall.modules.home.sell_well_goods;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellWellGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SellWellGoodsActivity target;

  @UiThread
  public SellWellGoodsActivity_ViewBinding(SellWellGoodsActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellWellGoodsActivity_ViewBinding(SellWellGoodsActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SellWellGoodsActivity target = this.target;
    // A second unbind throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
