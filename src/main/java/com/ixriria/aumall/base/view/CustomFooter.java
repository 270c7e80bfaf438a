/*
 * Load-more footer for the refresh layout. While more data can still load, it hides the title text
 * in the released and loading states and centres the progress view.
 */
package com.ixriria.aumall.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.footer.ClassicsFooter;

public class CustomFooter extends ClassicsFooter {
    public CustomFooter(Context context) {
        super(context);
    }

    public CustomFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The standard footer update runs first, and the adjustments below are applied to its
        // result.
        super.onStateChanged(refreshLayout, oldState, newState);
        // Once no more data remains, the adjustments are skipped and the base footer's display is
        // left as is.
        if (!mNoMoreData) {
            switch (newState) {
                case LoadReleased:
                case Loading:
                    // 加载中只显示居中的进度条
                    mTitleText.setVisibility(View.GONE);
                    // Dropping LEFT_OF detaches the progress view from the hidden title, so
                    // CENTER_IN_PARENT can place it in the middle.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.LEFT_OF);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mProgressView.setLayoutParams(layoutParams);
                    break;
            }
        }
    }
}
