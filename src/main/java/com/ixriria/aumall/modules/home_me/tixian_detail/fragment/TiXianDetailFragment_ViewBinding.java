/*
 * Fills the fragment's two view fields by finding the required views by id in the given root view,
 * and clears them again in unbind. A lookup that finds no view, or a view of the wrong type, fails
 * with an error that names the field.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXianDetailFragment_ViewBinding implements Unbinder {
  private TiXianDetailFragment target;

  @UiThread
  public TiXianDetailFragment_ViewBinding(TiXianDetailFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDetailFragment target = this.target;
    // Unbind works only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
