/*
 * Connects LiveCollectFragment's refresh layout and recycler view fields to the views with
 * matching ids in the inflated layout, and clears them again on unbind. findRequiredViewAsType
 * fails when a view is missing or has another type. unbind works once, because target is set to
 * null first and a second call throws IllegalStateException.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveCollectFragment_ViewBinding implements Unbinder {
  private LiveCollectFragment target;

  @UiThread
  public LiveCollectFragment_ViewBinding(LiveCollectFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
