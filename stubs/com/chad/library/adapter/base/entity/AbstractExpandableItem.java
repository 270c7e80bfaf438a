// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** A row that holds sub-rows; BaseQuickAdapter.expandAll puts them in the list right after it. */
public abstract class AbstractExpandableItem<T> {

    private boolean expanded;
    private List<T> subItems;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    /** The depth of the row: 0 for a top row. */
    public abstract int getLevel();
}
