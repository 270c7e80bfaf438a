/*
 * Reorders and deletes images in a grid by dragging, keeping images and originImages in step so
 * one index means the same picture in both. ItemTouchHelper drives it: onSelectedChanged reports
 * drag start, onMove reorders, onChildDraw checks the bottom delete band, getAnimationDuration
 * marks release, and clearView resets state. An optional DragListener is told each of these
 * changes.
 */
package com.ixriria.aumall.modules.home_found.matter.drag;

import android.graphics.Canvas;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageAdapter;
import com.ixriria.aumall.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class MyCallBack extends ItemTouchHelper.Callback {

    private ImageAdapter adapter;
    /**
     * Stay 0 unless the layout manager is a GridLayoutManager, so under any other layout items
     * cannot move.
     */
    private int dragFlags;
    private int swipeFlags;
    private DragListener dragListener;
    /**
     * Set once the dragged item is released; onChildDraw uses it to tell a drop over the delete
     * band from a drag still passing through it.
     */
    private boolean up;
    private List<String> images;
    private List<String> originImages;

    public MyCallBack(ImageAdapter adapter, List<String> images, List<String> originImages) {
        this.adapter = adapter;
        this.images = images;
        this.originImages = originImages;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // If either end is the last position the move is accepted but nothing is reordered, so the
        // last cell keeps its place.
        if (toPos == images.size() - 1 || images.size() - 1 == fromPos){
            return true;
        }
        // Adjacent swaps walk the item one step at a time: moving 1 to 3 swaps (1,2) then (2,3),
        // leaving it at 3 and the former items 2 and 3 at 1 and 2.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(images, i, i + 1);
                Collections.swap(originImages, i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(images, i, i - 1);
                Collections.swap(originImages, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press never starts a drag, so dragging has to be begun by calling startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every item once the interaction ends, then clears the delete and drag states and
        // the released flag.
        adapter.notifyDataSetChanged();
        initData();
        if (dragListener != null) {
            dragListener.clearView();
        }
    }

    private void initData() {
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
        }
        up = false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) {
            return;
        }
        int[] cdLocation = new int[2];
        viewHolder.itemView.getLocationInWindow(cdLocation);//获取在当前窗口内的绝对坐标
        Log.e("MyCallback", "getLocationInWindow:" + cdLocation[0] + "," + cdLocation[1]);
        Log.e("MyCallback", "dydy======" + dY);
        Log.e("MyCallback", "height======" + (recyclerView.getHeight() - viewHolder.itemView.getBottom() - CommonUtils.getPixelById(R.dimen.space_50)));
        // The right side is the gap from the item's bottom to the list's bottom, minus the delete
        // band height; the test passes once the item is dragged into that band.
        if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - CommonUtils.getPixelById(R.dimen.article_post_delete)) {//拖到底部删除区域时
            dragListener.deleteState(true);
            if (up) {//当手指抬起时
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                // Removes from both lists at one adapter position and returns before
                // super.onChildDraw, so the released item is not drawn back to its slot.
                originImages.remove(viewHolder.getAdapterPosition());
                images.remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                initData();
                return;
            }
        } else {//未到删除区域
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.dragState(false);
            }
            dragListener.deleteState(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //actionState=2为drag触发时的回调
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && dragListener != null) {
            dragListener.dragState(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when the released item starts animating back,
        // which serves here as the signal that the finger has lifted.
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void deleteState(boolean delete);

        void dragState(boolean start);

        void clearView();
    }
}
