/*
 * Adds a fixed gap before every list item but the first, on the left side when horizontal is set
 * and on top otherwise; the gap is converted from dp once in the constructor, and the other sides
 * of outRect are left as they are.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.utils.DpUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean horizontal;

    public SpaceItemDecoration(float space) {
        this(space, false);
    }

    public SpaceItemDecoration(float space, boolean horizontal) {
        this.space = DpUtils.dp2px(space);
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first item gets no gap so the list starts flush.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (horizontal)
                outRect.left = 0;
            else
                outRect.top = 0;
        } else {
            if (horizontal)
                outRect.left = space;
            else
                outRect.top = space;
        }
    }
}
