/*
 * Makes the one-argument setCurrentItem jump to the page instead of scrolling to it.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Non-swiping pager that switches pages without the scroll animation.
 */
public class NoScrollViewPager1 extends NoScrollViewPager {
    public NoScrollViewPager1(Context context) {
        super(context);
    }

    public NoScrollViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is overridden, so setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
