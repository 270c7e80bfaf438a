/*
 * Text view with a ring around its text that empties clockwise from the top over timeMillis once
 * start is called. onDraw works out the remaining fraction from the wall clock and schedules its
 * own redraw every 50 ms until the ring is empty. Before start the ring is full.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round text view with a ring that empties over setTimeMillis milliseconds once started.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long timeMillis = 3000;
    /**
     * Stays 0 until start, and that 0 is how onDraw tells that the countdown has never begun.
     */
    private long startTime;
    private boolean running;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 3 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        float size = Math.min(getWidth(), getHeight());
        // The ring sits in the top-left square of side min(width, height), inset by half the
        // stroke so the line is not clipped.
        bounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setColor(Color.parseColor("#33000000"));
        canvas.drawOval(bounds, paint);
        // Full before the first start, and empty after a countdown has finished or when timeMillis
        // is not positive.
        float left = startTime > 0 ? 0f : 1f;
        if (running && timeMillis > 0) {
            // For example, with timeMillis 3000 and 750 ms elapsed, left is 1 - 750 / 3000 = 0.75,
            // so the arc sweeps 270 degrees.
            left = Math.max(0f, 1f - (System.currentTimeMillis() - startTime) / (float) timeMillis);
            if (left > 0) {
                postInvalidateDelayed(50);
            } else {
                // Once empty, redraws stop, and the ring stays empty because startTime is
                // non-zero.
                running = false;
            }
        }
        paint.setColor(Color.parseColor("#FF5A5F"));
        canvas.drawArc(bounds, -90, 360 * left, false, paint);
        // The text is drawn last, so it sits on top of the ring.
        super.onDraw(canvas);
    }
}
