/*
 * Binds the fragment's mRecyclerView to the recycler_view view found in the source view, failing
 * if that view is absent or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class FindCommonFragment_ViewBinding implements Unbinder {
  private FindCommonFragment target;

  public FindCommonFragment_ViewBinding(FindCommonFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
