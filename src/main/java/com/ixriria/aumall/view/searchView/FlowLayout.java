/*
 * Lays out child views left to right and wraps to a new row when the next child, margins included,
 * would pass the width inside the padding. onMeasure runs that wrapping to size the container when
 * a dimension is not EXACTLY. onLayout repeats it against the laid-out width, fills mAllViews and
 * mLineHeight, then stacks the rows. Both passes cast child params to MarginLayoutParams, which
 * the two generate methods supply.
 */
package com.ixriria.aumall.view.searchView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：自定义流式布局 <br>
 */

public class FlowLayout extends ViewGroup {
    /**
     * Rows built by the last onLayout pass, children in add order; getItems reports its size.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    /**
     * Height of the row at the same index in mAllViews: its tallest child plus vertical margins.
     */
    private List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();

        // wrap_content
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;

        // Example with 300 px inside the padding and children 120, 120, 100 wide with margins: the
        // first two share a row of 240, the third gives 340 > 300, so width becomes 240, the first
        // row's height is added and a new row starts at 100.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWith = child.getMeasuredWidth() + params.leftMargin
                    + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin
                    + params.bottomMargin;
            // 换行
            if (lineWidth + childWith > sizeWidth - (getPaddingLeft() + getPaddingRight())) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWith;
                lineHeight = childHeight;
            } else {
                lineWidth += childWith;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last row never triggers a wrap, so it is added here; with no children width and
            // height stay 0.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // For AT_MOST or UNSPECIFIED the content size plus padding replaces the spec size; EXACTLY
        // keeps the spec size.
        if (modeWidth != MeasureSpec.EXACTLY) {
            width = width + getPaddingLeft() + getPaddingRight();
            sizeWidth = width;
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            height = height + getPaddingTop() + getPaddingBottom();
            sizeHeight = height;
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
    /**
     * Row count from the latest layout: 0 before the first one, and 1 after laying out no
     * children, because onLayout always closes a final row.
     */
    public int getItems(){
        return mAllViews.size();
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 清空原有数据
        mAllViews.clear();
        mLineHeight.clear();

        int maxWidth = getWidth();
        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWith = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (lineWidth + childWith + params.leftMargin + params.rightMargin > maxWidth - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineWidth = 0;
                lineHeight = childHeight + params.topMargin + params.bottomMargin;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWith + params.leftMargin + params.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + params.topMargin + params.bottomMargin);
            lineViews.add(child);
        }
        // Closes the row still open after the loop, even if it is empty.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        // 本次layout得top值
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            left = getPaddingLeft();
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped when placing, though they were assigned to a row
                // above.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits at the running left edge plus its left margin and the row top
                // plus its top margin; left then advances by width and both horizontal margins.
                int cl = params.leftMargin + left;
                int ct = params.topMargin + top;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);
                left = left + child.getMeasuredWidth() + params.leftMargin + params.rightMargin;

            }

            top += lineHeight;

        }
    }

    /**
     * Views inflated from XML get MarginLayoutParams, which the casts in onMeasure and onLayout
     * need.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Views added without params get wrap_content MarginLayoutParams with zero margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
