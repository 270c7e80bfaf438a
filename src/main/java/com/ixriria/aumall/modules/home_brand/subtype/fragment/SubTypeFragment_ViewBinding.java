/*
 * Assigns SubTypeFragment's refresh layout and list fields from the fragment's inflated view by
 * id, and throws if either view is missing or has the wrong type. unbind sets both fields back to
 * null, so the fragment holds no views once it is released.
 */
package com.ixriria.aumall.modules.home_brand.subtype.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubTypeFragment_ViewBinding implements Unbinder {
  private SubTypeFragment target;

  @UiThread
  public SubTypeFragment_ViewBinding(SubTypeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTypeFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
