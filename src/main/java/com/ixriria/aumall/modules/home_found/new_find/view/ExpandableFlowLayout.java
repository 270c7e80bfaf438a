/*
 * Wraps its children into rows and draws its own 展开/收起 text as a toggle rather than as a child
 * view. onMeasure counts rows, decides whether the toggle is needed and stores visibleCount, the
 * child index where shown children stop; onLayout places the children before that index in the
 * same rows and records the toggle's place in toggleRect; onDraw paints the toggle, and
 * onTouchEvent turns a tap on it into performExpandClick, which flips the state and asks for a new
 * measure.
 */
package com.ixriria.aumall.modules.home_found.new_find.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right in rows. Collapsed, it shows at most two rows and, when
 * there are more, a "展开" toggle at the end; expanded, it shows every row and a "收起" toggle.
 */
public class ExpandableFlowLayout extends ViewGroup {

    private static final int COLLAPSED_LINES = 2;

    private final Paint togglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF toggleRect = new RectF();
    /**
     * Gap between children, between rows and before the toggle: 8 dp, so 16 px at density 2.
     */
    private final int spacing;
    private boolean mIsExpanded;
    private boolean overflow;
    /**
     * An index, not a count of shown children: GONE children before the cut are counted too, so
     * onLayout can compare it with each child's index.
     */
    private int visibleCount;
    private OnExpandableListener onExpandableListener;

    public ExpandableFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (8 * density);
        togglePaint.setColor(Color.parseColor("#999999"));
        togglePaint.setTextSize(12 * density);
        // A ViewGroup skips onDraw by default, which would leave the toggle text unpainted.
        setWillNotDraw(false);
    }

    public boolean getMIsExpanded() {
        return mIsExpanded;
    }

    public void setOnExpandableListener(OnExpandableListener onExpandableListener) {
        this.onExpandableListener = onExpandableListener;
    }

    /**
     * Switches between the collapsed and the expanded form.
     */
    public void performExpandClick() {
        mIsExpanded = !mIsExpanded;
        if (onExpandableListener != null) {
            onExpandableListener.onExpandViewClick(mIsExpanded);
        }
        requestLayout();
        invalidate();
    }

    private String toggleText() {
        return mIsExpanded ? "收起" : "展开";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int toggleWidth = (int) togglePaint.measureText("展开") + spacing;
        int lines = 1;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        visibleCount = 0;
        overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                visibleCount++;
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example with a row width of 300, spacing 8 and 100 px children: the third child
            // needs 208 + 8 + 100 = 316 > 300 and wraps; an empty row takes a child however wide
            // it is.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                // Collapsed and already on the second row: later children stay unmeasured and
                // hidden, and the toggle is needed.
                if (!mIsExpanded && lines == COLLAPSED_LINES) {
                    overflow = true;
                    break;
                }
                lines++;
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            visibleCount++;
        }
        // Expanded with more than two rows shows 收起; if it does not fit after the last child, it
        // gets its own row, as high as the text's ascent.
        if (mIsExpanded && lines > COLLAPSED_LINES) {
            overflow = true;
            if (lineWidth + toggleWidth > maxWidth) {
                height += lineHeight + spacing;
                lineHeight = (int) -togglePaint.ascent();
            }
        }
        // Collapsed, the last shown child of the second row makes room for the toggle.
        if (overflow && !mIsExpanded && visibleCount > 0 && lineWidth + toggleWidth > maxWidth) {
            visibleCount--;
        }
        height += lineHeight;
        int measuredWidth = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children from the cut on get an empty frame at the origin, so they take no space.
            if (i >= visibleCount) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, because x already holds the spacing after the previous
            // child.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        float toggleWidth = togglePaint.measureText(toggleText());
        if (x + toggleWidth > maxRight) {
            x = getPaddingLeft();
            y += lineHeight + spacing;
        }
        // Set even when no toggle is shown; onDraw and onTouchEvent use it only when overflow is
        // true.
        toggleRect.set(x, y, x + toggleWidth + spacing, y + Math.max(lineHeight, -togglePaint.ascent()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overflow) {
            // Ascent is negative, so subtracting half of ascent + descent puts the baseline where
            // the text sits vertically centred in the rect.
            float baseline = toggleRect.centerY() - (togglePaint.ascent() + togglePaint.descent()) / 2f;
            canvas.drawText(toggleText(), toggleRect.left, baseline, togglePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!overflow || !toggleRect.contains(event.getX(), event.getY())) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performExpandClick();
        }
        // Consuming ACTION_DOWN inside the toggle keeps the gesture here, so its ACTION_UP
        // arrives.
        return true;
    }
}
