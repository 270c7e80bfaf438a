/*
 * Makes a ViewPager that shares touch interception with its parent and with registered Touchable
 * children. On DOWN, dispatchTouchEvent asks the parent not to intercept. On MOVE it lets the
 * parent intercept mostly vertical drags, or a leftward drag on the last page. While any
 * registered Touchable reports isTouching, onInterceptTouchEvent declines to intercept, so that
 * child keeps its gesture. With enableScroll false, both interception and paging are off.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;
import java.util.Map;

public class DrawerViewPager extends ViewPager {
    private boolean enableScroll = true;
    private float downY;
    private float downX;
    /**
     * Entries are keyed by view id, so registering the same id again replaces the earlier
     * Touchable.
     */
    private Map<Integer, Touchable> touchables;


    public DrawerViewPager(Context context) {
        super(context);
        touchables = new ArrayMap<>();
    }

    public DrawerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchables = new ArrayMap<>();
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    public void addTouchable(int viewId, Touchable touchable) {
        touchables.put(viewId, touchable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知父布局别拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = x - downX;
                float disY = y - downY;
                // 横向滑动由该ViewPager处理；在最后一页继续向左滑动或竖向滑动时，允许父布局拦截事件
                if (Math.abs(disX) + 50 > Math.abs(disY)) {
                    // A negative disX means the finger moved left, toward a further page. On the
                    // last page there is none, so the parent may take the drag.
                    if (getCurrentItem() == (getAdapter().getCount() - 1) && disX < 0) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }

        // Every event still goes through normal ViewPager dispatch after the parent flags are set.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            // Returning false leaves the event unconsumed, so paging does not react.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // One touched child is enough to stop interception before enableScroll is even checked.
        if (!touchables.isEmpty()) {
            Iterator<Touchable> touchableIterator = touchables.values().iterator();
            while (touchableIterator.hasNext()) {
                Touchable touchable = touchableIterator.next();
                if (touchable != null) {
                    if (touchable.isTouching()) {
                        return false;
                    }
                }
            }
        }
        if (!enableScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

}
