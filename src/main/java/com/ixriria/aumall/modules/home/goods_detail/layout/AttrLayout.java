/*
 * Linear layout manager that bounds the height of its RecyclerView at 246dp, so a long list
 * scrolls inside a box of fixed maximum size.
 */
package com.ixriria.aumall.modules.home.goods_detail.layout;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.ixriria.aumall.view.loopviewpager.util.DensityUtils;

public class AttrLayout extends LinearLayoutManager {

    /**
     * Kept so that 246dp can be converted to pixels at measure time.
     */
    Context mContext;
    public AttrLayout(Context context) {
        super(context);
        mContext = context;
    }

    public AttrLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mContext = context;
    }

    public AttrLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    // Limits the measured height to at most 246dp.
    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The parent's hSpec is ignored and replaced by an AT_MOST spec, so shorter content keeps
        // its own height. For example, children 100dp tall measure 100dp, while children 300dp
        // tall measure 246dp.
        int mHeight = DensityUtils.dp2px(mContext,246f);
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.AT_MOST));
    }

}
