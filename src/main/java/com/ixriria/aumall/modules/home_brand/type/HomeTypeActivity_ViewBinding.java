/*
 * ButterKnife binding that assigns the activity's ViewPager and TabLayout by view id after the
 * base class binds its own views, and clears them in unbind.
 */
package com.ixriria.aumall.modules.home_brand.type;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class HomeTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeTypeActivity target;

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Finds the view by id and casts it to the given type; the quoted field name appears in the
    // error if the view is missing or of the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeTypeActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    // The base views are released only after this class has cleared its own fields.
    super.unbind();
  }
}
