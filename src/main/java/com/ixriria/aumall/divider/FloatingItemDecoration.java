/*
 * The decoration only acts when the list's adapter is an IMContactAdapter; with any other adapter
 * it adds no space and draws nothing. getItemOffsets reserves a strip above every group-head row,
 * and onDraw paints that row's header into the strip beneath the rows. onDrawOver paints the
 * pinned header on top and records its letter. Sizes are given in dp and sp and converted once in
 * the constructor.
 */
package com.ixriria.aumall.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.modules.im.adapter.IMContactAdapter;

/**
 * Letter headers above each contact group, with the current group's header pinned at the top while
 * the list scrolls. getCurrentOverContent is the letter of the pinned header.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private int mTitleHeight;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textPadding;
    /**
     * Stays empty until an onDrawOver runs with a visible, bound first row.
     */
    private String currentOverContent = "";

    public FloatingItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        textPadding = (int) (15 * density);
        backgroundPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    public String getCurrentOverContent() {
        return currentOverContent;
    }

    private static IMContactAdapter adapterOf(RecyclerView parent) {
        return parent.getAdapter() instanceof IMContactAdapter ? (IMContactAdapter) parent.getAdapter() : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IMContactAdapter adapter = adapterOf(parent);
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns -1 for a view without a current adapter position, and
        // such a view gets no offset.
        if (adapter != null && position >= 0 && adapter.isGroupHead(position)) {
            outRect.top = mTitleHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IMContactAdapter adapter = adapterOf(parent);
        if (adapter == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && adapter.isGroupHead(position)) {
                // The header sits in the offset strip just above its head row, so its top is the
                // row's top minus the strip height.
                drawTitle(c, parent, child.getTop() - mTitleHeight, adapter.getHeadContent(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IMContactAdapter adapter = adapterOf(parent);
        if (adapter == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0 || position >= adapter.getData().size()) return;
        currentOverContent = adapter.getHeadContent(position);
        int top = 0;
        // When the next row starts a new group and the first row's bottom has risen above the
        // header height, the pinned header moves up with it. For example, a height of 90 px and a
        // bottom of 60 px give top -30, so the next header seems to push it out.
        if (adapter.isGroupHead(position + 1) && first.getBottom() < mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, currentOverContent);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so (height - bottom - top) / 2 places the
        // baseline where the text's middle meets the strip's middle.
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2;
        c.drawText(title, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }
}
