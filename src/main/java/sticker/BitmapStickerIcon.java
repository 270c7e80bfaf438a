package sticker;

import android.graphics.drawable.Drawable;

import sticker.event.StickerIconEvent;

/**
 * A button drawn at a corner of the sticker being edited (gravity: 0 left top, 1 right top,
 * 2 left bottom, 3 right bottom). x and y are its centre; a tap on it runs its event.
 */
public class BitmapStickerIcon extends DrawableSticker {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final int gravity;
    private float x;
    private float y;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable, null);
        this.gravity = gravity;
    }

    public int getPosition() {
        return gravity;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
        matrix.setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
