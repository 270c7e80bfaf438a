/*
 * Keeps the picture's position and size only in mImgRect: setBitmap empties it, and the next size
 * change or draw lays it out again centred, after which drawBitmap stretches the bitmap into it. A
 * down event records the finger and tells mExpandListener; moves with one pointer offset the
 * rectangle, while moves with two or more scale it about its centre by the ratio of finger spans.
 */
package com.ixriria.aumall.modules.home_found.seeding.red_tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture drawn inside mImgRect over the whole view. One finger drags it, two fingers scale it.
 * The picture starts centred, at most maxImgWidth pixels wide.
 */
public class ScaleSticker extends View {

    /**
     * Called when a finger goes down on the picture.
     */
    public interface ExpandListener {
        void onExpand(MotionEvent event);
    }

    protected boolean isSticker;
    protected ExpandListener mExpandListener;
    /**
     * Empty means not yet placed; onSizeChanged and onDraw both test isEmpty to trigger
     * placeCentred.
     */
    protected RectF mImgRect = new RectF();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mBitmap;
    /**
     * Zero or less means no upper limit on width, both when placing and when scaling.
     */
    private int mMaxImgWidth;
    private float mLastX;
    private float mLastY;
    /**
     * Distance between the first two pointers at the last move; 0 marks that no span is known yet,
     * which stops a scale step.
     */
    private float mLastSpan;

    public ScaleSticker(Context context) {
        this(context, null, 0);
    }

    public ScaleSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxImgWidth(int maxImgWidth) {
        mMaxImgWidth = maxImgWidth;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Emptying the rectangle makes the next draw or size change centre the new picture,
        // dropping any earlier drag or zoom.
        mImgRect.setEmpty();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mImgRect.isEmpty()) {
            placeCentred(w, h);
        }
    }

    private void placeCentred(int w, int h) {
        // Without a bitmap or a size the rectangle stays empty, so placement is retried on the
        // next draw.
        if (mBitmap == null || w == 0 || h == 0) {
            return;
        }
        // Width is the smallest of the bitmap's own width, a third of the view and mMaxImgWidth
        // when set; height keeps the aspect ratio. Example: a 600x300 bitmap in a 900x1200 view
        // with no limit gets 300x150 at (300, 525).
        float imgW = Math.min(mBitmap.getWidth(), w / 3f);
        if (mMaxImgWidth > 0) {
            imgW = Math.min(imgW, mMaxImgWidth);
        }
        // Math.max(1, ...) keeps a zero-width bitmap from causing a division by zero.
        float imgH = imgW * mBitmap.getHeight() / Math.max(1, mBitmap.getWidth());
        float left = (w - imgW) / 2f;
        float top = (h - imgH) / 2f;
        mImgRect.set(left, top, left + imgW, top + imgH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImgRect.isEmpty()) {
            placeCentred(getWidth(), getHeight());
        }
        // A recycled bitmap is skipped, since drawing one throws.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            canvas.drawBitmap(mBitmap, null, mImgRect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                if (mExpandListener != null) {
                    mExpandListener.onExpand(event);
                }
                // Returning true claims the gesture so the later move and up events reach this
                // view.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting spread when a second finger lands, so the first two-finger
                // move has a base to compare with.
                mLastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (mLastSpan > 0 && span > 0) {
                        // Scale is relative to the previous move, so steps multiply: spans 100,
                        // 120, 150 give 1.2 then 1.25, 1.5 overall.
                        float scale = span / mLastSpan;
                        float cx = mImgRect.centerX();
                        float cy = mImgRect.centerY();
                        float halfW = mImgRect.width() * scale / 2f;
                        float halfH = mImgRect.height() * scale / 2f;
                        // A step that would make the width under 20 px or over mMaxImgWidth is
                        // skipped whole, but mLastSpan still advances below, so the pinch resumes
                        // from the current spread rather than jumping.
                        if (halfW * 2 >= 20 && (mMaxImgWidth <= 0 || halfW * 2 <= mMaxImgWidth)) {
                            mImgRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
                        }
                    }
                    mLastSpan = span;
                } else {
                    // Dragging uses the change since the last recorded point, so the picture keeps
                    // its offset from the finger instead of snapping to it.
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    mImgRect.offset(dx, dy);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on dragging from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                // With a zero span the next two-finger move only records a span and scaling starts
                // on the move after, so lifting one of three fingers causes no jump.
                mLastSpan = 0;
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        // Uses pointers 0 and 1 only; any further fingers are ignored.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
