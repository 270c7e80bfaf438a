/*
 * Connects MyOrdersActivity to its layout through ButterKnife. It fills the tab layout, the view
 * pager and the two title-bar text fields from the given root, and it routes clicks on the search
 * view to clickView. unbind clears those fields and the listener, and a second call throws.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MyOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrdersActivity target;

  private View searchView;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // The decor view is the search root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextTitle'", TextView.class);
    target.mTextShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'mTextShare'", TextView.class);
    // The search view is needed only for its click, so it is kept in a private field for unbinding
    // rather than assigned to the activity.
    View view = Utils.findRequiredView(source, R.id.txt_search, "method 'clickView'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTextTitle = null;
    target.mTextShare = null;

    // Detaching the listener lets the activity be released, since the listener refers to it.
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
