/*
 * Connects AddAccountTypeActivity's recyclerView field to the R.id.recycler view and releases it
 * again. The one-argument constructor searches the activity's decor view. unbind may run only
 * once; it clears the field and then lets the base binding release its own views.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class AddAccountTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAccountTypeActivity target;

  public AddAccountTypeActivity_ViewBinding(AddAccountTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountTypeActivity_ViewBinding(AddAccountTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddAccountTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
