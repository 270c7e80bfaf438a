/*
 * Parent of the Sticker views. It keeps one visibility flag for their delete buttons and applies
 * it both to the stickers already added and to each new one.
 */
package com.ixriria.aumall.stickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the stickers placed over a picture. Hide the delete buttons before taking a snapshot.
 */
public class StickerLayout extends FrameLayout {
    /**
     * Remembered so that a sticker added while the buttons are hidden is hidden too.
     */
    private boolean delButtonVisible = true;

    public StickerLayout(Context context) {
        super(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        sticker.setDelButtonVisible(delButtonVisible);
        addView(sticker);
    }

    public void showDelButton() {
        setDelButtonVisible(true);
    }

    public void hideDelButton() {
        setDelButtonVisible(false);
    }

    private void setDelButtonVisible(boolean visible) {
        delButtonVisible = visible;
        // Only Sticker children change; other child views are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Sticker) {
                ((Sticker) child).setDelButtonVisible(visible);
            }
        }
    }
}
