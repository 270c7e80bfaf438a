/*
 * Connects BrandThirdTypeFragment's tabLayout and viewPager fields to views found in the inflated
 * layout and clears them again on unbind; a binding can be unbound only once.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.VerticalViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class BrandThirdTypeFragment_ViewBinding implements Unbinder {
    private BrandThirdTypeFragment target;

    public BrandThirdTypeFragment_ViewBinding(BrandThirdTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view is of another type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'viewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        BrandThirdTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
