/*
 * A DrawerLayout that sets a custom right edge size of 1f through ReflectionUtil and keeps drawer
 * gestures from taking touches from registered Touchable views or from mostly vertical drags.
 * onInterceptTouchEvent first declines whenever any Touchable reports isTouching. It then records
 * the down point and refuses moves whose vertical offset exceeds the horizontal one, leaving
 * everything else to DrawerLayout.
 */
package com.ixriria.aumall.modules.Live.widget;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixriria.aumall.utils.ReflectionUtil;
import com.ixriria.aumall.view.Touchable;

import java.util.Map;

public class FullscreenDragDrawerLayout extends DrawerLayout {

    /**
     * Keyed by view id; adding a second Touchable for the same id replaces the first.
     */
    private Map<Integer, Touchable> touchables;

    private float downX;
    private float downY;

    public FullscreenDragDrawerLayout(Context context) {
        super(context);
        init();
    }

    public FullscreenDragDrawerLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public FullscreenDragDrawerLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        ReflectionUtil.setCustomRightEdgeSize(this, 1f);
        touchables = new ArrayMap<>();
    }

    /**
     * 添加一个touchable监听
     */
    public void addTouchable(int targetViewId, Touchable touchable) {
        touchables.put(targetViewId, touchable);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchables.isEmpty()) {
            for (Touchable touchable : touchables.values()) {
                if (touchable != null && touchable.isTouching()) {
                    return false;
                }
            }
        }
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = x - downX;
                float offsetY = y - downY;
                // Ties count as horizontal: a move from (100,100) to (130,110) goes on to
                // DrawerLayout, while a move to (105,140) is not intercepted.
                boolean horizontal = Math.abs(offsetX) >= Math.abs(offsetY);
                if (!horizontal) return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
