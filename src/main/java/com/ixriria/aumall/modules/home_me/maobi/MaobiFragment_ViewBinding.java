/*
 * Binds MaobiFragment's refresh layout and RecyclerView from the given root view and nulls them on
 * unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type. unbind can run only once, since it clears target before the fields.
 */
package com.ixriria.aumall.modules.home_me.maobi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaobiFragment_ViewBinding implements Unbinder {
  private MaobiFragment target;

  public MaobiFragment_ViewBinding(MaobiFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaobiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
