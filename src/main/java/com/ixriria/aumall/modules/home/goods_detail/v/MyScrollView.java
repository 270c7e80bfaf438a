/*
 * Extends ScrollView to forward each scroll change to one optional listener, passing only the new
 * vertical offset. A caller registers the listener through setOnScrollListener. A later call
 * replaces the earlier listener, and passing null stops the callbacks.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to an OnScrollListener, for versions
 * before API 23 that lack View.setOnScrollChangeListener.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps the base View behaviour, including any listener set through
        // setOnScrollChangeListener, before the offset is forwarded.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the new top offset in pixels. The horizontal values and the old offset are
            // dropped.
            onScrollListener.onScroll(t);
        }
    }
}
