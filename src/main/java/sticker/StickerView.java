/*
 * Keeps an ordered list of stickers, drawn over the child views with later ones on top, and
 * handles touches on them. A touch down picks either an icon of the current sticker (only when not
 * done and the border shows) or the topmost sticker under the finger. Moves then translate that
 * sticker's matrix, and an up over the same icon runs the icon's event. Icon centres are computed
 * only in dispatchDraw, so hit tests use where the icons were last drawn.
 * saveChildPercentCoordinate and the next onSizeChanged together carry sticker positions across
 * one resize.
 */
package sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers of a live room over the video. When done it only shows them (a long press on
 * one can be listened to); otherwise the current sticker can be dragged and, with its border
 * shown, carries the icons whose taps run their events.
 */
public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Replaced by setIcons with the caller's own list, so later changes to that list show here on
     * the next draw.
     */
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    /**
     * Filled only by saveChildPercentCoordinate, one entry per sticker by index, and consumed and
     * cleared by the next onSizeChanged.
     */
    private final List<PercentCoordinate> percentCoordinates = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gets the border and icons and is the sticker dragged. Set when a sticker is added and on a
     * touch down that hits one, and cleared when it is removed.
     */
    private Sticker currentSticker;
    /**
     * The icon hit at ACTION_DOWN. While it is non-null, moves do not drag the sticker; ACTION_UP
     * clears it.
     */
    private BitmapStickerIcon currentIcon;
    private boolean done;
    private boolean showBorder;
    /**
     * Last touch point; each move translates by the difference from it.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
        invalidate();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Drops the icons from this view (the list handed in stays as it is). */
    public void clearIcons() {
        icons = new ArrayList<>();
        invalidate();
    }

    /** Adds the sticker in the middle of the view and makes it current. */
    public void addSticker(Sticker sticker) {
        // Centres the sticker. For example, a 1080-wide view and a 200-wide sticker give x = (1080
        // - 200) / 2 = 440. The -1 index appends the sticker.
        addSticker(sticker, (getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f, -1);
    }

    /** Adds the sticker with its top left at x, y; at index, or last when index is -1. */
    public void addSticker(Sticker sticker, float x, float y, int index) {
        sticker.getMatrix().setTranslate(x, y);
        // An index past the end also appends instead of throwing.
        if (index < 0 || index > stickers.size()) {
            stickers.add(sticker);
        } else {
            // A lower index is drawn below the later stickers and loses hit tests to them.
            stickers.add(index, sticker);
        }
        currentSticker = sticker;
        invalidate();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        // The current sticker is cleared even when it was not in the list; the view redraws either
        // way.
        if (sticker == currentSticker) {
            currentSticker = null;
        }
        invalidate();
        return removed;
    }

    public boolean removeCurrentSticker() {
        // Returns false without touching the list when no sticker is current.
        return currentSticker != null && remove(currentSticker);
    }

    /** Keeps where the stickers stand as fractions of the view, to put them back after a resize. */
    public void saveChildPercentCoordinate() {
        percentCoordinates.clear();
        // A zero size would divide by zero. The list stays empty, so the next onSizeChanged moves
        // nothing unless there are no stickers at all.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (Sticker sticker : stickers) {
            RectF bound = sticker.getMappedBound();
            // For example, a sticker at left 270 in a 1080-wide view stores 0.25; after a resize
            // to 720 it is put at 180.
            percentCoordinates.add(new PercentCoordinate(bound.left / getWidth(), bound.top / getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fractions are matched to stickers by index, so adding or removing a sticker between the
        // save and the resize skips the restore. setTranslate replaces the whole matrix with a
        // pure translation.
        if (percentCoordinates.size() == stickers.size()) {
            for (int i = 0; i < stickers.size(); i++) {
                PercentCoordinate coordinate = percentCoordinates.get(i);
                stickers.get(i).getMatrix().setTranslate(coordinate.getLeftPercent() * w, coordinate.getTopPercent() * h);
            }
        }
        // Cleared so a later resize without a fresh save leaves the stickers where they are.
        percentCoordinates.clear();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the stickers, border and icons lie above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The same three conditions gate findIcon, so an icon can be hit only when it is drawn.
        if (!done && showBorder && currentSticker != null) {
            RectF bound = currentSticker.getMappedBound();
            canvas.drawRect(bound, borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int position = icon.getPosition();
                // Gravity 0 and 2 take the left edge and 1 and 3 the right; at 512, 0 and 1 take
                // the top. For example, RIGHT_BOTTOM sits on (right, bottom), and any other value
                // lands right-bottom.
                float x = position == BitmapStickerIcon.LEFT_TOP || position == BitmapStickerIcon.LEFT_BOTTOM ? bound.left : bound.right;
                float y = position == BitmapStickerIcon.LEFT_TOP || position == BitmapStickerIcon.RIGHT_TOP ? bound.top : bound.bottom;
                // Records the centre that findIcon later tests touches against.
                icon.moveTo(x, y);
                icon.draw(canvas);
            }
        }
    }

    private Sticker findSticker(float x, float y) {
        // Walks from the end so the sticker drawn last, which is on top, wins an overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (done || !showBorder || currentSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            float dx = icon.getX() - x;
            float dy = icon.getY() - y;
            // Hit area is a circle of half the larger side around the centre. For example, a 48×48
            // icon gives radius 24; a touch 20 px off in both x and y gives 800 > 576 and misses.
            float radius = Math.max(icon.getWidth(), icon.getHeight()) / 2f;
            if (dx * dx + dy * dy <= radius * radius) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Steals only a down that hits an icon or sticker, so touches elsewhere still reach the
        // children; once stolen, the rest of the gesture comes to onTouchEvent.
        return ev.getAction() == MotionEvent.ACTION_DOWN
                && (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    Sticker touched = findSticker(x, y);
                    if (touched == null) {
                        // Returning false on a down means no further events of this gesture arrive
                        // here.
                        return false;
                    }
                    // Reached only when no icon was hit, so tapping an icon keeps the current
                    // sticker selected.
                    currentSticker = touched;
                }
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // In done mode a sticker can still be selected on touch down but is not moved.
                if (!done && currentIcon == null && currentSticker != null) {
                    // postTranslate adds to the matrix, so the sticker keeps its offset while it
                    // follows the finger.
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The event runs only when the finger lifts over the same icon it pressed, with
                // icons still showing.
                if (currentIcon != null && currentIcon == findIcon(x, y) && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                }
                currentIcon = null;
                invalidate();
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // Consumes every event of a gesture whose down hit something.
        return true;
    }

    /** A place as fractions of the view's width and height. */
    public static class PercentCoordinate {
        private final float leftPercent;
        private final float topPercent;

        public PercentCoordinate(float leftPercent, float topPercent) {
            this.leftPercent = leftPercent;
            this.topPercent = topPercent;
        }

        public float getLeftPercent() {
            return leftPercent;
        }

        public float getTopPercent() {
            return topPercent;
        }
    }
}
