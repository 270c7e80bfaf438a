/*
 * Connects BrandHomeFragment.recyclerView to the view with id recycler_view under the given root,
 * and clears the field again on unbind. The constructor needs the inflated root view, and unbind
 * may run only once per binding.
 */
package com.ixriria.aumall.modules.home.newhome.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

/**
 * Binds the brand grid into BrandHomeFragment's field.
 */
public class BrandHomeFragment_ViewBinding implements Unbinder {
  private BrandHomeFragment target;

  @UiThread
  public BrandHomeFragment_ViewBinding(BrandHomeFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if recycler_view is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandHomeFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
