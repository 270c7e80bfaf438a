package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable. It carries the live room's data for it: its id on the server,
 * the local file it was picked from, its path on OSS, and the place it was saved at.
 */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;
    private String id;
    private String localPath;
    private String ossPath;
    private float left;
    private float top;

    public DrawableSticker(Drawable drawable, String localPath) {
        this.drawable = drawable;
        this.localPath = localPath;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public String getId() {
        return id;
    }

    public DrawableSticker setId(String id) {
        this.id = id;
        return this;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getOssPath() {
        return ossPath;
    }

    public DrawableSticker setOssPath(String ossPath) {
        this.ossPath = ossPath;
        return this;
    }

    public float getLeft() {
        return left;
    }

    public DrawableSticker setLeft(float left) {
        this.left = left;
        return this;
    }

    public float getTop() {
        return top;
    }

    public DrawableSticker setTop(float top) {
        this.top = top;
        return this;
    }
}
