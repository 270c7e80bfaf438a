/*
 * Links BrandTypeNewChildFragment's tab strip and vertical pager fields to their views inside the
 * given source view; unbind sets them back to null so the fragment holds no view references
 * afterwards.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.VerticalViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class BrandTypeNewChildFragment_ViewBinding implements Unbinder {
    private BrandTypeNewChildFragment target;

    public BrandTypeNewChildFragment_ViewBinding(BrandTypeNewChildFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VerticalTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'viewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        BrandTypeNewChildFragment target = this.target;
        // A second unbind call throws, because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
