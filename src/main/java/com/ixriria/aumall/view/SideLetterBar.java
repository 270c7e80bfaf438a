/*
 * Its setter takes this class's own nested listener type, so it overloads the parent's setter
 * instead of overriding it, and both listeners can be set. Each letter goes first to the parent's
 * listener, then to this one.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SideBar whose highlighted letter also follows the list (setChoose) while it scrolls.
 */
public class SideLetterBar extends SideBar {
    private OnTouchingLetterChangedListener letterListener;

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.letterListener = listener;
    }

    @Override
    protected void notifyLetter(String letter) {
        super.notifyLetter(letter);
        if (letterListener != null) letterListener.onTouchingLetterChanged(letter);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
