package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A picture laid on a StickerView. Its matrix places it in the view.
 */
public abstract class Sticker {

    protected final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public Matrix getMatrix() {
        return matrix;
    }

    /** The width as shown, the matrix's scale applied. */
    public float getCurrentWidth() {
        return getMappedBound().width();
    }

    public float getCurrentHeight() {
        return getMappedBound().height();
    }

    /** Where the sticker stands in the view. */
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    public boolean contains(float x, float y) {
        return getMappedBound().contains(x, y);
    }
}
