/*
 * Draws the page counter as white text such as "3/5" on a semi-transparent black rounded box of 30
 * by 15 dp, reading page count and position from the base indicator's config. With one page or
 * none, onMeasure keeps the base measurement and onDraw draws nothing.
 */
package com.ixriria.aumall.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    private int width, height, radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (config.getIndicatorSize() <= 1) { // 隐藏
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = config.getIndicatorSize();
        if (size <= 1) { // 隐藏
            return;
        }
        RectF rectF = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
        int pos = config.getCurrentPosition();
        // Position is zero-based and the operators run left to right, so position 2 of 5 gives 2 +
        // 1 = 3, then "3/5".
        String text = pos + 1 + "/" + size;
        mPaint.setColor(Color.WHITE);
        // Centred alignment puts the text in the box middle, and a baseline at 70% of 15 dp
        // roughly centres the 10 dp text vertically.
        canvas.drawText(text, width / 2, (float) (height * 0.7), mPaint);
    }
}
