/*
 * Shows a tag's name as a white, single-line label on a translucent dark rounded background and,
 * when its TagInfoBean allows moving, lets the finger drag it inside its parent. During a drag the
 * position is held only as the view's translation; on release the translation is divided by the
 * parent's size and written back into the bean, so the bean always ends up with the latest
 * position. A TagGestureListener, set after construction, hears the press and the release. A drag
 * dropped inside a TagImageView listener's delete area is reported as a third event.
 */
package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text tag on a picture: its name on a dark rounded label. A tag that can move follows the
 * finger, and its x and y fractions are updated when it is released.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Drag events of a tag or sticker.
     */
    public interface TagGestureListener {
        /**
         * Called on the first touch of a movable tag, before any drag.
         */
        void onDown(View view, TagInfoBean tagInfoBean);

        /**
         * Called after the bean's x and y have been updated, on both release and cancel.
         */
        void onUp(View view, TagInfoBean tagInfoBean);

        /**
         * Called only after onUp, and only when the tag was dragged and its centre landed in a
         * TagImageView listener's delete area.
         */
        void inDeleteRect(View view, TagInfoBean tagInfoBean);
    }

    /**
     * The bean is shared with whoever created the view, so the x and y written on release are seen
     * there too.
     */
    private final TagInfoBean mTagInfoBean;
    private TagGestureListener mTagGestureListener;
    /**
     * Screen coordinates of the press, so the drag distance is not thrown off by the view's own
     * translation changing.
     */
    private float mDownRawX;
    private float mDownRawY;
    /**
     * Translation at the moment of the press; each move adds the drag distance to it.
     */
    private float mStartX;
    private float mStartY;
    /**
     * True once the finger has strayed more than 3 pixels in either direction; it decides between
     * click and drag.
     */
    private boolean mMoved;

    public TagTextView(Context context, TagInfoBean tagInfoBean) {
        super(context);
        mTagInfoBean = tagInfoBean;
        setText(tagInfoBean.getName());
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        int padH = Density.dip2px(context, 8);
        int padV = Density.dip2px(context, 3);
        setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // The colour is ARGB black with alpha 0x99, roughly 60% opaque.
        background.setColor(0x99000000);
        background.setCornerRadius(Density.dip2px(context, 12));
        setBackground(background);
    }

    public TagInfoBean getTagInfoBean() {
        return mTagInfoBean;
    }

    public void setTagGestureListener(TagGestureListener tagGestureListener) {
        mTagGestureListener = tagGestureListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fixed tag gets the normal TextView touch handling and never reports drag events.
        if (!mTagInfoBean.isCanMove()) {
            return super.onTouchEvent(event);
        }
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the tag is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getTranslationX();
                mStartY = getTranslationY();
                mMoved = false;
                if (mTagGestureListener != null) {
                    mTagGestureListener.onDown(this, mTagInfoBean);
                }
                // Returning true claims the gesture, so this view receives the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (Math.abs(dx) > 3 || Math.abs(dy) > 3) {
                    mMoved = true;
                }
                // The translation is clamped to the range 0 to (parent width minus tag width). For
                // example, with a parent of 1000, a tag of 200, a start of 700 and a drag of +200,
                // min(900, 800) gives 800. If the tag is wider than its parent, the max pins it at
                // 0.
                float x = Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth()));
                float y = Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight()));
                setTranslationX(x);
                setTranslationY(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Skipping a zero-sized parent avoids a division by zero, which would write
                // infinity or NaN into the bean. For example, a translation of 250 in a parent
                // 1000 wide stores x = 0.25.
                if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                    mTagInfoBean.setX(getTranslationX() / parent.getWidth());
                    mTagInfoBean.setY(getTranslationY() / parent.getHeight());
                }
                if (mTagGestureListener != null) {
                    mTagGestureListener.onUp(this, mTagInfoBean);
                    // The centre is the translation plus half the tag's size, measured from the
                    // tag's laid-out position.
                    float cx = getTranslationX() + getWidth() / 2f;
                    float cy = getTranslationY() + getHeight() / 2f;
                    if (mMoved && mTagGestureListener instanceof TagImageView
                            && ((TagImageView) mTagGestureListener).isInDeleteArea(cx, cy)) {
                        mTagGestureListener.inDeleteRect(this, mTagInfoBean);
                    }
                }
                // A cancel or a drag never counts as a click.
                if (!mMoved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Overriding performClick next to onTouchEvent satisfies the ClickableViewAccessibility check;
     * it only delegates.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
