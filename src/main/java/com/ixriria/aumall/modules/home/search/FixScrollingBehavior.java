/*
 * Extends the app bar scrolling behavior so that the scrolling child also gets bottom padding
 * equal to the part of the app bar that can still scroll away. The padding is recomputed on each
 * dependency change and is applied, with a layout request, only when it differs from the current
 * value.
 */
package com.ixriria.aumall.modules.home.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The dependency is cached on the first call, and the cast requires it to be an
            // AppBarLayout.
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean changed = false;
        final boolean result = super.onDependentViewChanged(parent, child, dependency);

        //真实的底部间隔值
        int calculatedBottomPadding = calculateBottomPadding(appBarLayout);
        //当前的底部间隔值
        int currentBottomPadding = child.getPaddingBottom();

        //判断实际间距与实际值是否一致
        changed = (calculatedBottomPadding != currentBottomPadding);
        // Skipping equal values avoids a requestLayout on every scroll step.
        if (changed) {
            //重设Padding
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(),
                    child.getPaddingRight(), calculatedBottomPadding);
            //申请重新进行布局
            child.requestLayout();
        }

        // Reports a change when either the base layout or the padding changed.
        return result || changed;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // getTop falls to negative values as the bar collapses. A 200px scroll range with top -50
        // gives 150px of padding, and 0 once the top reaches -200.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
