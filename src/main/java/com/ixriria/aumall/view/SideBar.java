/*
 * Splits the view height evenly among the letters, and drawing and touch handling use that same
 * split. The highlighted index is kept in choose, which touches set and setChoose sets from
 * outside. Letters reach the listener through notifyLetter, which subclasses can extend.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical index of letters; touching or sliding over it reports the letter under the finger and
 * shows it in the optional dialog TextView.
 */
public class SideBar extends View {
    /**
     * The default list has 27 entries, A to Z then "#". setLetterList copies the given list, so
     * later changes to the caller's list don't reach the bar.
     */
    protected List<String> letters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    /**
     * -1 means no letter is highlighted. After the finger lifts, the last touched index stays
     * highlighted.
     */
    protected int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLetterList(List<String> letterList) {
        letters = new ArrayList<>(letterList);
        requestLayout();
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setChoose(int choose) {
        this.choose = choose;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float itemHeight = getHeight() / (float) letters.size();
        // Text is 80% of a slot, capped at 12sp. A 540 px view with 27 letters has 20 px slots,
        // giving 16 px text unless 12sp is smaller.
        paint.setTextSize(Math.min(itemHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF5A5F") : Color.parseColor("#666666"));
            // The baseline sits three quarters of the way down each slot.
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return true;
        // For example, y = 310 in a 540 px view with 27 letters gives (int)(15.5) = 15, which is
        // "P".
        int index = (int) (event.getY() / getHeight() * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // choose is not reset here, so the letter stays highlighted after the finger
                // lifts.
                if (textDialog != null) textDialog.setVisibility(View.INVISIBLE);
                invalidate();
                break;
            // A move reports only when the finger enters a different slot. Indexes outside 0 to
            // size-1, such as from dragging past the bottom, are ignored.
            default:
                // A new touch reports its letter even when it is the one already chosen.
                if ((index != choose || event.getAction() == MotionEvent.ACTION_DOWN) && index >= 0 && index < letters.size()) {
                    String letter = letters.get(index);
                    notifyLetter(letter);
                    if (textDialog != null) {
                        textDialog.setText(letter);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, even with an empty list, so the bar keeps the whole gesture.
        return true;
    }

    protected void notifyLetter(String letter) {
        if (listener != null) listener.onTouchingLetterChanged(letter);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
