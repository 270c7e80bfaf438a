/*
 * Lets a RecyclerView reorder items by long-press drag through ItemTouchHelper. The optional
 * listener decides per layout position whether an item may move, and receives every step of a drag
 * as a swap of two layout positions. Grid layouts drag in four directions; other layouts drag only
 * sideways. Swiping never starts by touch because isItemViewSwipeEnabled returns false.
 */
package com.ixriria.aumall.modules.home_found.seeding.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDragTouchHelper extends ItemTouchHelper.Callback {

  private Context  mContext;
  private OnItemPositionListener mItemPositionListener;

  public RecyclerDragTouchHelper(Context context, OnItemPositionListener itemPositionListener) {
    this.mContext = context;
    this.mItemPositionListener = itemPositionListener;
  }

  // 网格布局可四向拖动，其他布局只能左右拖动
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // 该调用是判断是否支持拖动
    boolean ennableDrag = true;
    // With no listener, every item can be dragged.
    if (mItemPositionListener != null) {
      ennableDrag = mItemPositionListener.isEnnableDrag(viewHolder.getLayoutPosition());
    }
    //拖动方向
    int dragFlags=12;
    //滑动方向
    int swipeFlags=12;

      // Grids also get vertical drag, and their swipe flags are cleared.
      if (recyclerView.getLayoutManager() instanceof GridLayoutManager){
          dragFlags= ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT|ItemTouchHelper.UP|ItemTouchHelper.DOWN;
          swipeFlags= 0;
      }else {
          // 12 is ItemTouchHelper.LEFT (4) | RIGHT (8), so list layouts drag only horizontally.
          dragFlags= 12;
          swipeFlags= 12;
      }
      //不可拖动时禁止所有方向
    if (!ennableDrag) {
        // Zero flags in both directions mean ItemTouchHelper will not pick this item up at all.
        swipeFlags = 0;
        dragFlags = 0;
    }

    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    // Layout positions are reported as they stand at this step of the drag; moving the data and
    // notifying the adapter is left to the listener.
    int fromPosition = source.getLayoutPosition();
    int toPosition = target.getLayoutPosition();
    if (mItemPositionListener != null) {
      mItemPositionListener.onItemSwap(fromPosition, toPosition);
    }
    // Returning true tells ItemTouchHelper the move took place, so it keeps dragging from the new
    // position.
    return true;
  }


  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // Drag begins on long press, so no call to startDrag is needed.
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    // Touch swipes never begin, whatever swipe flags getMovementFlags returns.
    return false;
  }

  public interface OnItemPositionListener {
    /**
     * 交换位置调用
     * @param startPosition     开始位置
     * @param endPosition       结束位置
     */
    void onItemSwap(int startPosition, int endPosition);

    /**
     * @param position          位置
     */
    void onItemMoved(int position);

    /**
     * 是否可拖动
     *
     * @param position
     * @return 是否可拖动
     */
    boolean isEnnableDrag(int position);
  }
}
