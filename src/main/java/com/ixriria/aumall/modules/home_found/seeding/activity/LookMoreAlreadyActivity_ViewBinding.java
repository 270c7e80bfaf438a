/*
 * Binds the two views LookMoreAlreadyActivity needs from its layout, on top of the base binding,
 * and clears them again when unbinding.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LookMoreAlreadyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LookMoreAlreadyActivity target;

  public LookMoreAlreadyActivity_ViewBinding(LookMoreAlreadyActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LookMoreAlreadyActivity_ViewBinding(LookMoreAlreadyActivity target, View source) {
    super(target, source);

    this.target = target;

    // These lookups are required: a missing view throws, and the message names the field.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookMoreAlreadyActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
