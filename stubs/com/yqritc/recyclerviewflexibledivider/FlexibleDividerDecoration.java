// Stand-in for recyclerview-flexibledivider 1.4 (com.yqritc.recyclerviewflexibledivider), written from this app's callers.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider of a given colour and thickness after each row (or, in a grid, each row of cells), but the last
 * unless showLastDivider was asked for. Subclasses say on which side of an item the divider sits.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;
    private static final int DEFAULT_COLOR = Color.parseColor("#E5E5E5");

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        showLastDivider = builder.showLastDivider;
    }

    /** Sets outRect so that the divider has room beside the item. */
    protected abstract void setItemOffsets(Rect outRect);

    /** The rectangle the divider of this child takes. */
    protected abstract Rect getDividerBound(View child);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) {
                continue;
            }
            c.drawRect(getDividerBound(child), paint);
        }
    }

    /** Every item has a divider but those of the last row (a grid's last group of cells). */
    private boolean hasDivider(RecyclerView parent, int position) {
        if (showLastDivider) {
            return true;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            return lookup.getSpanGroupIndex(position, spanCount) < lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        return position < itemCount - 1;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = DEFAULT_COLOR;
        private int size = DEFAULT_SIZE;
        private int marginStart;
        private int marginEnd;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(@ColorInt int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(@DimenRes int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        protected T margins(int start, int end) {
            this.marginStart = start;
            this.marginEnd = end;
            return (T) this;
        }
    }
}
