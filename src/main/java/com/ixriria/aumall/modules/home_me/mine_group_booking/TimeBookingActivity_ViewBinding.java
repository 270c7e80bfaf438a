/*
 * Butter Knife binding for TimeBookingActivity. The constructor resolves the banner, tab layout,
 * pager and line view in the given root and stores them in the activity's fields, and unbind
 * clears them again. The first three lookups also check the view's type, while the line is taken
 * as a plain View.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class TimeBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TimeBookingActivity target;

    public TimeBookingActivity_ViewBinding(TimeBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeBookingActivity_ViewBinding(TimeBookingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Bound as a plain View because the activity only toggles its visibility.
        target.mViewLineTimes = Utils.findRequiredView(source, R.id.view_line_time, "field 'mViewLineTimes'");
    }

    @Override
    public void unbind() {
        TimeBookingActivity target = this.target;
        // A second unbind throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViewLineTimes = null;

        // The parent's bindings are released last.
        super.unbind();
    }
}
