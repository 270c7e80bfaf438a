/*
 * A LinearLayout that the user can drag around the screen with one finger and that slides
 * horizontally when the drag ends; a tap that stays within touch slop fires the ClickListener
 * instead. onInterceptTouchEvent records the down position and takes the gesture away from
 * children once movement passes the touch slop. onTouchEvent then passes events to a
 * GestureDetectorCompat, whose listener moves the view with setX/setY on each scroll. ACTION_UP is
 * handled directly: a release within slop goes to the detector as a tap, otherwise the
 * translationX animator runs.
 */
package com.ixriria.aumall.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;

import java.util.HashSet;

public class FreedomLayout extends LinearLayout {

    GestureDetectorCompat mGestureDetector;
    private float tempX = 0;
    private float tempY = 0;
    private int leftBorder = 0;
    private int rightBorder = 0;
    private int bottomBorder = 0;
    private int height;
    private ClickListener mListener;

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent ev) {
            // Offset between the raw screen position and the view's own position
            tempX = ev.getRawX() - ev.getX() - getX();
            // Raw minus local gives the view's screen left, and subtracting getX() leaves the
            // parent's screen origin, which onScroll uses to turn raw finger positions into parent
            // coordinates.
            tempY = ev.getRawY() - ev.getY() - getY();
            touchDownX = ev.getX();
            touchDownY = ev.getY();
            lastX = ev.getRawX();
            lastY = ev.getRawY();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            if (mListener != null) {
                mListener.onClick();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // New left edge in parent coordinates, keeping the grabbed point under the finger;
            // e.g. parent origin 0, grabbed 20px into the view, finger at raw 300 gives x = 280.
            float x = e2.getRawX() - touchDownX - tempX;
            float y = e2.getRawY() - touchDownY - tempY;
            // Keep the view inside the screen bounds
            if (x < leftBorder) {
                x = leftBorder;
            } else if (x > rightBorder - getWidth()) {
                x = rightBorder - getWidth();
            }
            if (y < 0) {
                y = 0;
            } else if (y > bottomBorder - getHeight() - height) {
                y = bottomBorder - getHeight() - height;
            }
            setX(x);
            setY(y);
            return true;
        }
    };
    private float lastY;
    private float lastX;
    private boolean onlyToRight = false;
    private ObjectAnimator animator;

    public FreedomLayout(Context context) {
        this(context, null);
    }

    public FreedomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreedomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mGestureDetector = new GestureDetectorCompat(getContext(), mGestureListener);
        // With long press enabled, GestureDetector stops reporting onScroll after a long press, so
        // holding still before dragging would freeze the view.
        mGestureDetector.setIsLongpressEnabled(false);
        rightBorder = getContext().getResources().getDisplayMetrics().widthPixels;
        bottomBorder = getContext().getResources().getDisplayMetrics().heightPixels;
        // The animator targets translationX, so its end values are measured from the layout's own
        // left position, not from the parent's edge; they are set again on each release.
        animator = ObjectAnimator.ofFloat(this, "translationX", 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(100);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 21dp at density 3 gives
        // 63.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // lastX/lastY come from the down event, so a release within touch slop of it counts as
            // a tap and the detector calls onSingleTapUp.
            if (Math.abs(event.getRawX() - lastX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(event.getRawY() - lastY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                return mGestureDetector.onTouchEvent(event);
            }
            ViewGroup parent = (ViewGroup) getParent();
            if (parent == null) {
                // Without a parent there is no width to measure, so the event is consumed without
                // sliding.
                return true;
            }
            // After a drag, snap to the left or right side of the parent
            int width = parent.getWidth();
            if (getX() <= width / 2 && !onlyToRight) {
                // E.g. parent width 1080, view width 150 and 21dp = 63 give a translation of
                // -(1080 - 276) = -804.
                animator.setFloatValues(0 - (width - (dp(21) * 2 + getWidth())));
            } else {
                animator.setFloatValues(0);
            }
            animator.start();
            return true;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * When true, every release after a drag animates translationX back to 0, whichever half the
     * view is in.
     */
    public void setAutoSlideToRight(boolean onlyToRight) {
        this.onlyToRight = onlyToRight;
    }

    public void addClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClick();
    }

    public void setHandleEventChild(int viewIdRes) {
        childSet.add(viewIdRes);
    }

    private float touchDownX;
    private float touchDownY;
    private HashSet<Integer> childSet = new HashSet<>();
    private boolean mScrolling;

    /**
     * The down position is recorded here because a child may consume ACTION_DOWN, in which case
     * onDown never runs; returning true after slop sends the rest of the gesture to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();

                tempX = ev.getRawX() - ev.getX() - getX();
                tempY = ev.getRawY() - ev.getY() - getY();

                lastX = ev.getRawX();
                lastY = ev.getRawY();

                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchDownX - ev.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(touchDownY - ev.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mScrolling = false;
                break;
        }
        return mScrolling;
    }
}
