/*
 * Moves an image view under the finger through a GestureDetector. A release within touch slop goes
 * to the detector, where onSingleTapUp calls callOnClick. A longer release snaps the view sideways
 * by animating translationX. onDown stores the offset between raw screen coordinates and the
 * view's x/y. onScroll then positions the view so the grabbed point stays under the finger,
 * clamped by leftBorder, rightBorder, topThreshold and bottomBorder minus height. onTouchEvent
 * sends every event to the detector except a non-tap ACTION_UP, which starts the snap.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;

import com.ixriria.aumall.utils.ScreenUtils;

/**
 * 可拖动的ImageView，松手后自动贴边
 */
public class FreedomImageView extends AppCompatImageView {

    public FreedomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FreedomImageView(Context context) {
        this(context, null);
    }

    public FreedomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private float tempX = 0;
    private float tempY = 0;

    private int leftBorder = 0;
    private int rightBorder = 0;
    private int bottomBorder = 0;
    private float topThreshold = 0;

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {

            // Raw minus local gives the view's screen left; subtracting getX leaves the screen
            // offset of the coordinate space that x is measured in.
            tempX = e.getRawX() - e.getX() - getX();
            tempY = e.getRawY() - e.getY() - getY();

            mFirstDownX = e.getX();
            mFirstDownY = e.getY();
            lastX = e.getRawX();
            lastY = e.getRawY();

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            FreedomImageView.this.callOnClick();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {

            // Example: with offset 0 and a grab point 50 px inside the view, a finger at raw 300
            // gives moveX 250.
            float moveX = e2.getRawX() - mFirstDownX - tempX;
            float moveY = e2.getRawY() - mFirstDownY - tempY;

            if (moveX < leftBorder) {
                moveX = leftBorder;
            } else if (moveX > rightBorder - getWidth()) {
                moveX = rightBorder - getWidth();
            }

            if (moveY < topThreshold) {
                moveY = topThreshold;
            } else if (moveY > bottomBorder - getHeight() - height) {
                moveY = bottomBorder - getHeight() - height;
            }

            FreedomImageView.this.setX(moveX);
            FreedomImageView.this.setY(moveY);

            return true;
        }

    };

    GestureDetectorCompat mGestureDetector;
    private float mFirstDownX;
    private float mFirstDownY;
    private ObjectAnimator animator;
    /**
     * The extra pixels kept free at the bottom while dragging, set through setHeight.
     */
    private int height;
    private boolean onlyToRight = false;

    public void addClickListener(OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }

    public void setTopThreshold(float topThreshold) {
        this.topThreshold = topThreshold;
    }

    private void initView() {
        mGestureDetector = new GestureDetectorCompat(getContext(), mGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);

        // The limits come from the screen width and height, not from the parent's size.
        rightBorder = getContext().getResources().getDisplayMetrics().widthPixels;
        bottomBorder = ScreenUtils.getScreenHeight(getContext());

        // The animator targets translationX, so a target of 0 returns the view to its laid-out
        // left; the run lasts 100 ms.
        animator = ObjectAnimator.ofFloat(FreedomImageView.this, "translationX", 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(100);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int dp(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to nearest. Example: density 2.75 and value 21 give 57.75 + 0.5, truncated to 58.
        return (int) ((value * density) + 0.5);
    }

    private float lastX;
    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The movement since onDown is compared with the touch slop. A small one is treated as
            // a tap, so the detector gets the UP and can fire onSingleTapUp.
            if (Math.abs(event.getRawX() - lastX) < ViewConfiguration.get(getContext()).getScaledTouchSlop() &&
                    Math.abs(event.getRawY() - lastY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                return mGestureDetector.onTouchEvent(event);
            }

            int parentWidth = ((ViewGroup) getParent()).getWidth();

            // Views in the left half snap left unless setAutoSlideToRight(true) was called.
            // Example: parent 1080, width 150 and dp(21) of 58 give a translationX of -814.
            if (getX() <= parentWidth / 2 && !onlyToRight) {
                animator.setFloatValues(0 - (parentWidth - (getWidth() + dp(21) * 2)));
            } else {
                animator.setFloatValues(0);
            }
            animator.start();

            return true;
        }
        return mGestureDetector.onTouchEvent(event);
    }

    public void setAutoSlideToRight(boolean b) {
        this.onlyToRight = b;
    }
}
