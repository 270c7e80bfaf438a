/*
 * Makes a layout that the user can drag inside its parent. A press that moves less than 2 px is
 * reported as a click, and a real drag ends with a bounce to the parent's right edge. On DOWN,
 * onTouchEvent records the parent's size and window y. On MOVE it shifts the view by each
 * raw-pointer delta, clamped to the parent. On UP or CANCEL it either animates or calls the stored
 * listener. The touching flag, read through isTouching, stays true from any event until UP or
 * CANCEL, and DrawerViewPager uses it to hold off intercepting.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DraggableConstraintLayout extends ConstraintLayout implements Touchable {
    /**
     * Becomes true once the pointer moves at least 2 px from the down point. It stays true until
     * the next DOWN and decides between drag and click at UP.
     */
    private boolean drug;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * The parent geometry is captured only on DOWN, and MOVE and UP rely on it.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * The listener is kept here instead of being passed to super, so clicks fire only from
     * onTouchEvent when no drag happened.
     */
    private OnClickListener listener;
    private int parentY;
    private boolean touching;

    public DraggableConstraintLayout(Context context) {
        this(context, null);
    }

    public DraggableConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable keeps the MOVE and UP events of a gesture arriving at this view.
        setClickable(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The return value is forced to true, so this view claims every gesture dispatched to it,
        // whatever its children return.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touching = true;
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                drug = false;
                lastX = rawX;
                lastY = rawY;
                downX = rawX;
                downY = rawY;
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    parentWidth = parent.getMeasuredWidth();
                    parentHeight = parent.getMeasuredHeight();
                    parentY = location[1];
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Events outside 0..parentWidth horizontally, or outside
                // parentY..parentY+parentHeight vertically, are consumed without moving the view.
                if (rawX < 0 || rawX > parentWidth || rawY < parentY || rawY > parentY + parentHeight) {
                    return true;
                }
                // The deltas are measured from the previous event, not from the down point, so
                // each MOVE adds only the new movement to the current position.
                float deltaX = rawX - lastX;
                float deltaY = rawY - lastY;
                if (!drug) {
                    float totalX = rawX - downX;
                    float totalY = rawY - downY;
                    // Example: a down at (100,100) and a move to (101,101) gives a distance of
                    // about 1.41, so it is still a click; a move to (102,100) gives 2, so it
                    // becomes a drag.
                    drug = Math.sqrt(totalX * totalX + totalY * totalY) >= 2;
                }
                float thisX = getX();
                float thisY = getY();
                thisX = thisX + deltaX;
                thisY = thisY + deltaY;
                float mx = parentWidth - getWidth();
                float my = parentHeight - getHeight();
                // Example: with a parent 1080 wide and the view 200 wide, x is kept within 0..880.
                thisX = thisX < 0 ? 0 : Math.min(thisX, mx);
                thisY = thisY < 0 ? 0 : Math.min(thisY, my);
                setX(thisX);
                setY(thisY);
                lastX = rawX;
                lastY = rawY;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                touching = false;
                if (drug) {
                    float mx = parentWidth - getWidth();
                    // The duration scales with the remaining distance. Example: with mx 880 and
                    // lastX 440, percent is 0.5, giving 350 ms.
                    float percent = Math.abs(mx - lastX) / mx;
                    long duration = (long) (700 * percent);

                    animate().setInterpolator(new BounceInterpolator())
                            .setDuration(duration)
                            .x(mx).start();
                } else {
                    if (listener != null) {
                        listener.onClick(this);
                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public boolean isTouching() {
        return touching;
    }
}
