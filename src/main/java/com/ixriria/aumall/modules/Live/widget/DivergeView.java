/*
 * Each startDiverges call adds an item with two random control points. onDraw moves every item
 * along a cubic Bézier curve from startPoint to endPoint over a fixed time, drops an item once its
 * time is up, and keeps redrawing only while items remain.
 */
package com.ixriria.aumall.modules.Live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floats pictures (the likes' hearts) from a start point up to an end point along a random
 * curve, fading out on the way.
 */
public class DivergeView extends View {

    /**
     * Life of one item in milliseconds; it scales both the position along the curve and the fade.
     */
    private static final long DURATION = 2500;

    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static class Item {
        Bitmap bitmap;
        PointF control1;
        PointF control2;
        long start;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PointF startPoint;
    private PointF endPoint;
    private DivergeViewProvider provider;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    /** Sends off one picture, the provider's for obj. */
    public void startDiverges(Object obj) {
        // Quietly does nothing until provider and both points are set, and also when the provider
        // gives no bitmap.
        if (provider == null || startPoint == null || endPoint == null) {
            return;
        }
        Bitmap bitmap = provider.getBitmap(obj);
        if (bitmap == null) {
            return;
        }
        Item item = new Item();
        item.bitmap = bitmap;
        // Kept at least 1 so the random x range is not empty before layout, when getWidth is 0.
        float width = Math.max(getWidth(), 1);
        // Control x values fall anywhere across the width; the y values sit at two thirds and one
        // third of the start height, so with startPoint.y 900 they are 600 and 300.
        item.control1 = new PointF(random.nextFloat() * width, startPoint.y * 2 / 3);
        item.control2 = new PointF(random.nextFloat() * width, startPoint.y / 3);
        item.start = System.currentTimeMillis();
        items.add(item);
        invalidate();
    }

    public void stop() {
        items.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        Iterator<Item> iterator = items.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            // Fraction of the item's life gone: 1250 ms after start, t is 0.5.
            float t = (now - item.start) / (float) DURATION;
            if (t >= 1) {
                iterator.remove();
                continue;
            }
            float u = 1 - t;
            // Cubic Bézier: at t 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            float x = u * u * u * startPoint.x + 3 * u * u * t * item.control1.x + 3 * u * t * t * item.control2.x + t * t * t * endPoint.x;
            float y = u * u * u * startPoint.y + 3 * u * u * t * item.control1.y + 3 * u * t * t * item.control2.y + t * t * t * endPoint.y;
            // Alpha falls linearly, from 255 at the start to 127 halfway.
            paint.setAlpha((int) (255 * u));
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight() / 2f, paint);
        }
        // Schedules the next frame only while items are in flight, so the animation stops by
        // itself.
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
