/*
 * ButterKnife binding that looks up the two views by id under a source view and assigns them to
 * the activity's fields. unbind clears those fields and rejects a second call.
 */
package com.ixriria.aumall.modules.home.recommend_goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecommendGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecommendGoodsActivity target;

  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodsActivity_ViewBinding(RecommendGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The parent's bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
