/*
 * Lets a screen expose a RecyclerView to scroll back to top.
 */
package com.ixriria.aumall.base;

import androidx.recyclerview.widget.RecyclerView;

public interface ITop {
    default RecyclerView getScrollTopRecyclerView(){
        return null;
    }
}
