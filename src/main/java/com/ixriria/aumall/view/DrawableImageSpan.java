/*
 * Draws an ImageSpan's drawable centred vertically on the text's ascent-to-descent band instead of
 * sitting on the baseline.
 */
package com.ixriria.aumall.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class DrawableImageSpan extends ImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: with y 100, ascent -40 and descent 10, the centre is 85; a drawable with bottom
        // 30 gives transY 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
