/*
 * Binds mRecycler from the given root view when constructed and sets it back to null on unbind.
 * Calling unbind a second time throws IllegalStateException, because the target reference is
 * cleared on the first call.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class JobFirstFragment_ViewBinding implements Unbinder {
  private JobFirstFragment target;

  public JobFirstFragment_ViewBinding(JobFirstFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
