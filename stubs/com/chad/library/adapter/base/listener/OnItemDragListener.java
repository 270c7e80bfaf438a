// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a drag of a BaseItemDraggableAdapter row starts, moves a row and ends (positions exclude headers). */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
