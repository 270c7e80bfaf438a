/*
 * Looks up the ViewPager and TabLayout by id, on top of the base activity binding. On unbind it
 * nulls both before the base class clears its own fields.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class RefundAfterListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundAfterListActivity target;

  public RefundAfterListActivity_ViewBinding(RefundAfterListActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public RefundAfterListActivity_ViewBinding(RefundAfterListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RefundAfterListActivity target = this.target;
    // Throws on a repeated unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
