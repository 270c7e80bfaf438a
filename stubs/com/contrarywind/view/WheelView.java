// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): a vertical wheel of
// items, drawn in code, scrolled and flung by touch, settling on the item in the middle row.
// The wheel wraps around unless setCyclic(false); an index past the end then counts from the start.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    public enum DividerType {FILL, WRAP}

    /** Told the index of the item in the middle row after the wheel settles. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true, centerLabel = true;
    private String label;
    private OnItemSelectedListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), linePaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /** Scroll position in pixels: item i is in the middle row at i * itemHeight. */
    private float offset;
    private int pendingItem = -1;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    public void setTextSize(float size) {
        float oldHeight = itemHeight();
        textPaint.setTextSize(size * getResources().getDisplayMetrics().density);
        if (oldHeight > 0) {
            offset = offset / oldHeight * itemHeight();
        }
        requestLayout();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(pendingItem >= 0 ? pendingItem : 0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        pendingItem = index;
        int count = count();
        if (count > 0) {
            index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        }
        offset = index * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(offset / itemHeight());
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (textPaint.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * This stub draws flat rows that only fade with distance from the middle, while the library's
     * WheelView bends and squeezes the rows so that the wheel looks like a turning cylinder.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f, centerX = getWidth() / 2f;
        int count = count();
        int base = (int) Math.floor(offset / h);
        float fraction = offset - base * h;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = base + i;
            if (count == 0 || (!cyclic && (index < 0 || index >= count))) {
                continue;
            }
            float y = centerY + i * h - fraction;
            float distance = Math.abs(y - centerY) / h;
            boolean middle = distance < 0.5f;
            Object item = adapter.getItem(Math.floorMod(index, count));
            String text = String.valueOf(item);
            if (label != null && (!centerLabel || middle)) {
                text += label;
            }
            textPaint.setColor(middle ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setAlpha((int) (255 * Math.max(0.25f, 1 - distance / (VISIBLE_ITEMS / 2f + 1))));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float w = textPaint.measureText(String.valueOf(adapter.getItem(getCurrentItem()))) + textPaint.getTextSize();
            left = centerX - w / 2;
            right = centerX + w / 2;
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, linePaint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight());
                if (Math.abs(velocity) > 300) {
                    scroller.fling(0, (int) offset, 0, velocity, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, (count() - 1) * itemHeight()));
        }
    }

    private void settle() {
        float target = Math.round(offset / itemHeight()) * itemHeight();
        if ((int) target != (int) offset) {
            scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 200);
            postInvalidateOnAnimation();
        } else {
            offset = target;
            pendingItem = getCurrentItem();
            invalidate();
            if (listener != null) {
                listener.onItemSelected(pendingItem);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        boolean running = scroller.computeScrollOffset();
        offset = scroller.getCurrY();
        clampOffset();
        invalidate();
        if (running && !scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else {
            scroller.forceFinished(true);
            settle();
        }
    }
}
