/*
 * Web view that grows to fit its content and reports each finger lift to an optional listener.
 * onMeasure replaces the parent's height limit with a very large AT_MOST bound, and onTouchEvent
 * notifies the listener first and then still passes the event to the parent class.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.itheima.view.BridgeWebView;

public class NoScrollWebView extends BridgeWebView {

    private OnClickListener mListener;

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context) {
        super(context);
    }

    /**
     * 如果要自适应高度，只能在这里测量了
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE shifted right by two fits in the bits MeasureSpec keeps for the size,
        // since its top two bits hold the mode.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Every lift counts, including the end of a drag, so the listener also fires after
            // scrolling.
            case MotionEvent.ACTION_UP:
                //有回调才回调出去
                if (mListener != null) {
                    mListener.onWebViewClick();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClickListener {
        void onWebViewClick();
    }

    /**
     * Passing null turns the callback off.
     */
    public void setClickListener(OnClickListener listener) {
        mListener = listener;
    }

}
