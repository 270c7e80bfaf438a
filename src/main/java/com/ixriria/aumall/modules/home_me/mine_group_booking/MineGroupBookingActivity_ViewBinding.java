/*
 * Butter Knife binding for MineGroupBookingActivity. The constructor finds the pager and tab
 * layout in the given root view and assigns them to the activity's fields, failing if either is
 * missing or of the wrong type. unbind nulls those fields again and can succeed only once.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class MineGroupBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MineGroupBookingActivity target;

    public MineGroupBookingActivity_ViewBinding(MineGroupBookingActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MineGroupBookingActivity_ViewBinding(MineGroupBookingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MineGroupBookingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

        // The superclass's bindings are released after this class's own fields.
        super.unbind();
    }
}
