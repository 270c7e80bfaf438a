/*
 * Spaces the cells of a GridLayoutManager grid. Sizes are given in dp and converted to pixels once
 * in the constructor; getItemOffsets gives outer columns the left or right edge and inner sides
 * half the gap, so two neighbouring cells add up to the full gap, and gives the first row the top
 * edge, the last row the bottom edge and every other row the gap below.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.utils.DpUtils;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left, right, top, bottom;
    private int space;

    public GridSpaceItemDecoration(float space) {
        this(space, space, space, space, space);
    }

    /**
     * @param left   左边距
     * @param right  右边距
     * @param top    顶部间距
     * @param bottom 底部间距
     * @param space  中间两列的间距
     */
    public GridSpaceItemDecoration(float left, float right, float top, float bottom, float space) {
        this.left = DpUtils.dp2px(left);
        this.right = DpUtils.dp2px(right);
        this.top = DpUtils.dp2px(top);
        this.bottom = DpUtils.dp2px(bottom);
        this.space = DpUtils.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        // Casts the layout manager and the item params, so this only works on a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemColumn = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int itemCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemColumn == 0) {
            outRect.left = left;
        } else {
            // Integer halving: a gap of 11px gives 5 + 5, so an odd gap loses a pixel.
            outRect.left = space / 2;
        }

        if (itemColumn == spanCount - 1) {
            //最后一列
            outRect.right = right;
        } else {
            //不是最后一列
            outRect.right = space / 2;
        }
        if (itemPosition < spanCount) {
            outRect.top = top;
        }
        // Compares row numbers by integer division; with 2 spans and 5 items, position 4 is row 2,
        // the last, while position 3 is row 1.
        if (itemPosition / spanCount == (itemCount - 1) / spanCount) {
            outRect.bottom = bottom;
        } else {
            outRect.bottom = space;
        }
    }


}
