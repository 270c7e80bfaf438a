package com.ixriria.aumall.modules.Live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat list of a live room. While a sticker is being edited it lets touches through to the
 * sticker view under it, and while a message's long-press dialog is open it keeps its place
 * (new messages don't scroll it, so the pressed position stays valid).
 */
public class LivingRoomRecyclerView extends RecyclerView {

    private boolean handleSticker;
    private boolean longClickStatus;

    public LivingRoomRecyclerView(Context context) {
        super(context);
    }

    public LivingRoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandleSticker(boolean handleSticker) {
        this.handleSticker = handleSticker;
    }

    public void setLongClickStatus(boolean longClickStatus) {
        this.longClickStatus = longClickStatus;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return !handleSticker && super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !handleSticker && super.onTouchEvent(e);
    }

    @Override
    public void scrollToPosition(int position) {
        if (!longClickStatus) {
            super.scrollToPosition(position);
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (!longClickStatus) {
            super.smoothScrollToPosition(position);
        }
    }
}
