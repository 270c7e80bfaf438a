/*
 * Binds the recycler_view view of the inflated layout to HomeGoodsFragment.mRecyclerView and
 * clears the field again on unbind. findRequiredViewAsType fails when the view is missing or of
 * another type, and a second unbind throws.
 */
package com.ixriria.aumall.modules.home.newhome.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
