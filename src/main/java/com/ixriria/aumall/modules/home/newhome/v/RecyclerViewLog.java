/*
 * A RecyclerView that behaves like the stock one. Its touch overrides only delegate to super.
 * Nested pre-scroll dispatch logs the vertical delta under the tag "Home" before delegating.
 */
package com.ixriria.aumall.modules.home.newhome.v;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewLog extends RecyclerView {

    public RecyclerViewLog(Context context) {
        super(context);
    }

    public RecyclerViewLog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each touch override returns super's result, so touch handling is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    public RecyclerViewLog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float mStartX;
    private float mStartY;
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // dx ：水平方向滑动的距离 dy ： 竖直方向滑动的距离
        // dx > 0 左滑 ；dx < 0 右滑 ；dy > 0 上滑 ； dy < 0 下滑；
        Log.d("Home","dispatchNestedPreScroll: " + dy);
        // The super result is returned unchanged, so logging never alters scrolling; dy = 12 logs
        // "dispatchNestedPreScroll: 12".
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

}
