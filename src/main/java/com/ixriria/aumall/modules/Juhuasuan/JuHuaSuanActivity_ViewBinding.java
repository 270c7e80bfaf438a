/*
 * Butter Knife view binding for JuHuaSuanActivity. The constructor finds the refresh layout and
 * the recycler view by id in the given root, or in the window's decor view, and assigns them to
 * the activity's fields. unbind clears those fields once.
 */
package com.ixriria.aumall.modules.Juhuasuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JuHuaSuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JuHuaSuanActivity target;

  public JuHuaSuanActivity_ViewBinding(JuHuaSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JuHuaSuanActivity_ViewBinding(JuHuaSuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JuHuaSuanActivity target = this.target;
    // A null target means unbind already ran. A second call throws before reaching the base
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
