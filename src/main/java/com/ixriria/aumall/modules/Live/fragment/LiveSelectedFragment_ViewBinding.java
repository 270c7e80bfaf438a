/*
 * Binds and clears the RecyclerView field of LiveSelectedFragment against an inflated view.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class LiveSelectedFragment_ViewBinding implements Unbinder {
  private LiveSelectedFragment target;

  @UiThread
  public LiveSelectedFragment_ViewBinding(LiveSelectedFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a RecyclerView. The quoted field name
    // is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSelectedFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
