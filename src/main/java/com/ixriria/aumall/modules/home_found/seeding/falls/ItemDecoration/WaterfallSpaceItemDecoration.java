/*
 * Spaces a two-column StaggeredGridLayoutManager list. Even span indexes get the left edge plus
 * the gap on their right, odd ones only the right edge, so the column gap comes from one side. The
 * first pair gets the top edge, the last two positions the bottom edge, and in between alternate
 * pairs of positions get the gap below. With head set, position 0 gets no offsets and counting
 * starts from 1.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixriria.aumall.utils.DpUtils;

/**
 * 瀑布流 Item 间距
 */
public class WaterfallSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left, right, top, bottom;
    private int space;
    private boolean head;

    public WaterfallSpaceItemDecoration(int space) {
        this(space, false);
    }

    public WaterfallSpaceItemDecoration(int space, boolean head) {
        this(space, space, space, space, space, head);
    }

    /**
     * @param space  两列中间的间距
     * @param left   左边距
     * @param right  右边距
     * @param top    顶部间距
     * @param bottom 底部间距
     */
    public WaterfallSpaceItemDecoration(int left, int right, int top, int bottom, int space) {
        this(left, right, top, bottom, space, false);
    }

    /**
     * @param head 第一个是不是头，头不加间距
     */
    public WaterfallSpaceItemDecoration(int left, int right, int top, int bottom, int space, boolean head) {
        this.left = DpUtils.dp2px(left);
        this.right = DpUtils.dp2px(right);
        this.top = DpUtils.dp2px(top);
        this.bottom = DpUtils.dp2px(bottom);
        this.space = DpUtils.dp2px(space);
        this.head = head;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        // The cast means this only works under a StaggeredGridLayoutManager.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        int inset = head ? 1 : 0;
        if (position < inset) {
            return;
        }
        //第一列
        if (column % 2 == 0) {
            outRect.left = left;
            outRect.right = space;
        }
        //第二列
        if (column % 2 == 1) {
            outRect.right = right;
        }

        //按两个一组隔一组加底部间距
        if ((((position - inset) / 2) % 2) == 0) {
            outRect.bottom = space;
        }
        //第一行和第二行上边距都是top
        if (position == inset || position == inset + 1) {
            outRect.top = top;
        }
        //最后两个 item 底部间距为 bottom
        int itemCount = parent.getAdapter().getItemCount();
        // These are positions, not rows, and this overrides the bottom set above.
        if (position == itemCount - 1 || position == itemCount - 2) {
            outRect.bottom = bottom;
        }

    }


}
