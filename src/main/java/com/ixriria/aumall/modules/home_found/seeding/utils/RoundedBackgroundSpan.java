/*
 * Replaces a run of text with a rounded rectangle in one color and redraws the text on it in bold
 * at 11sp in another color. getSize reserves width from the paint as handed in, while draw changes
 * that paint's color, typeface and size before drawing.
 */
package com.ixriria.aumall.modules.home_found.seeding.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.ixriria.aumall.base.MyAumallApp;

public class RoundedBackgroundSpan extends ReplacementSpan {

  private int cornerRadius = 8;
  private int backgroundColor = 0;
  private int textColor = 0;

  public RoundedBackgroundSpan(int cornerRadius, int backgroundColor, int textColor) {
    super();
    this.cornerRadius = cornerRadius;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
  }


  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Paint.FontMetrics metrics = paint.getFontMetrics();
    // cornerRadius / 2 is integer division: a radius of 8 starts the box 4 px left of x, and a
    // radius of 7 starts it 3 px left. The height spans the paint's top-to-bottom font metrics,
    // taken before the text size is changed below.
    RectF rect = new RectF(x - cornerRadius / 2, top, x + measureText(paint, text, start, end), top + metrics.bottom - metrics.top);
    paint.setColor(backgroundColor);
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    paint.setColor(textColor);
    paint.setTypeface(Typeface.DEFAULT_BOLD);
    // At a scaled density of 3.0, 11sp becomes 33px.
    float sp11 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, MyAumallApp.getApplication().getResources().getDisplayMetrics());
    paint.setTextSize(sp11);
    canvas.drawText(text, start, end, x, y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    // The measured width is rounded to whole pixels, e.g. 37.6 becomes 38.
    return Math.round(paint.measureText(text, start, end));
  }

  private float measureText(Paint paint, CharSequence text, int start, int end) {
    return paint.measureText(text, start, end);
  }
}
