/*
 * View that draws one dot per ViewPager page in a centered row, with the current page's dot in the
 * highlight colour. A page-change listener added by setViewPager and the exposed DataSetObserver
 * both just call invalidate, and onDraw reads the page count and current item from the pager each
 * time.
 */
package com.ixriria.aumall.view.CircleIndicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots for a ViewPager, the current page's dot highlighted. Register getDataSetObserver on
 * the pager's adapter to follow page count changes.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Redraws only; the dot count is read again from the adapter in onDraw.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is set, and nothing is drawn when there
        // are no pages.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        // total is the width of the row, from the first dot's left edge to the last dot's right
        // edge; for example, density 2 gives radius 6 and gap 16, so three dots take 3 * 12 + 2 *
        // 16 = 68 px.
        float total = count * radius * 2 + (count - 1) * gap;
        // x starts at the first dot's center; in a 200 px wide view (200 - 68) / 2 + 6 = 72, so
        // the centers fall at 72, 100 and 128.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.parseColor("#FF5A5F") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
