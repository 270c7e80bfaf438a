/*
 * Shows one bitmap with a delete button on top, and moves and resizes it by touch. Its position
 * and size live entirely in its FrameLayout.LayoutParams: the margins place it and width and
 * height size it. onTouchEvent edits and reapplies these params, so the parent must be a
 * FrameLayout such as StickerLayout.
 */
package com.ixriria.aumall.stickerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A picture placed on a StickerLayout. It starts centred at a third of the layout's width, can be
 * dragged with one finger and resized with two, and has a delete button in its corner.
 */
public class Sticker extends FrameLayout {
    private final TextView delButton;
    /**
     * Last raw screen position of the dragging finger. Raw values are used because the view moves
     * under the finger, which would shift local coordinates.
     */
    private float lastX;
    private float lastY;
    /**
     * Distance between the first two pointers at the last pinch step; 0 means no pinch is in
     * progress.
     */
    private float lastSpan;

    public Sticker(Context context, Bitmap bitmap, int layoutWidth, int layoutHeight) {
        super(context);
        int width = Math.max(1, layoutWidth / 3);
        // The height keeps the bitmap's aspect ratio. Example: a 900x600 layout and a 400x200
        // bitmap give width 300, height 150, leftMargin 300 and topMargin 225. A bitmap of zero
        // width falls back to a square.
        int height = bitmap.getWidth() == 0 ? width : width * bitmap.getHeight() / bitmap.getWidth();
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = (layoutWidth - width) / 2;
        params.topMargin = (layoutHeight - height) / 2;
        setLayoutParams(params);

        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        delButton = new TextView(context);
        delButton.setText("×");
        delButton.setTextColor(Color.WHITE);
        delButton.setGravity(Gravity.CENTER);
        delButton.setBackgroundColor(Color.parseColor("#99000000"));
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(delButton, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        delButton.setOnClickListener(v -> {
            // With no ViewGroup parent, the tap does nothing.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    public void setDelButtonVisible(boolean visible) {
        delButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Draws this sticker above the others in the same parent; returning true keeps the
                // rest of the gesture coming here.
                bringToFront();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && lastSpan > 0) {
                    float span = span(event);
                    // Example: fingers moving from 100 to 150 px apart give scale 1.5, so a
                    // 200-wide sticker becomes 300. Neither side drops below 40 px, and the
                    // margins stay the same, so the sticker grows from its top-left corner.
                    float scale = span / lastSpan;
                    params.width = Math.max(40, (int) (params.width * scale));
                    params.height = Math.max(40, (int) (params.height * scale));
                    lastSpan = span;
                } else {
                    // A one-finger move shifts the margins by the raw distance since the last
                    // event.
                    params.leftMargin += (int) (event.getRawX() - lastX);
                    params.topMargin += (int) (event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the pinch and moves the drag anchor to the finger that stays: rawX minus
                // getX() is the view's screen offset, and adding that finger's local x gives its
                // raw position, so the next move does not jump.
                lastSpan = 0;
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() - event.getX() + event.getX(keep);
                lastY = event.getRawY() - event.getY() + event.getY(keep);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
