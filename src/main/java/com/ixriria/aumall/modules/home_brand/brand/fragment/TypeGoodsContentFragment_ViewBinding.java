/*
 * Connects TypeGoodsContentFragment.recyclerView to the view with id rv_list in the given root,
 * and sets the field to null on unbind so the fragment stops holding the view after release.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

/**
 * Binds the @BindView field of TypeGoodsContentFragment (no click bindings).
 */
public class TypeGoodsContentFragment_ViewBinding implements Unbinder {
  private TypeGoodsContentFragment target;

  @UiThread
  public TypeGoodsContentFragment_ViewBinding(TypeGoodsContentFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if rv_list is missing or is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeGoodsContentFragment target = this.target;
    // unbind works once. A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
