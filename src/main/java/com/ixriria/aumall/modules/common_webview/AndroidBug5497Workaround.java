/*
 * Registers a global layout listener on the first child of the activity's content frame. On each
 * layout pass it measures the visible window frame and, when that height has changed, sets the
 * child's layout height and requests a new layout.
 */
package com.ixriria.aumall.modules.common_webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the page's input fields above the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter (the keyboard is up), the content is resized to that part.
 */
public class AndroidBug5497Workaround {

    /**
     * The registered listener holds the instance, so the caller keeps no reference. Call this
     * after setContentView, because the content frame needs a first child whose params are
     * FrameLayout params.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acting only on a change keeps the requestLayout below from setting off an endless chain
        // of layout passes. The initial 0 makes the first pass always apply.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 2000 px, visible 1200 px: the difference is 800 > 500, so the height
            // becomes 1200. With 1900 visible (status bar only), the difference is 100 ≤ 500, so
            // the height stays 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
