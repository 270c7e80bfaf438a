/*
 * Serves as a SmartRefreshLayout pull-to-refresh header that shows an animated GIF. Every
 * constructor loads the loading image. The header supplies itself as its view and uses the
 * Translate spinner style. Its only other behavior is to switch its own visibility in
 * onStateChanged. The remaining callbacks do nothing.
 */
package com.ixriria.aumall.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixriria.aumall.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

public class MyRefreshHeader extends GifImageView implements RefreshHeader {
    private RefreshState mState;
    public MyRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setImageResource(R.mipmap.loading);
    }

    @Override
    public @NonNull
    View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as the user drags.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // SmartRefreshLayout treats this value as the milliseconds to wait before closing the
        // header, so 0 closes it at once.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout this header does not use horizontal drag.
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {


    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mState = newState;
        // None and the two pull states show the GIF, and RefreshFinish hides it. Other states,
        // such as Refreshing, are not handled, so they keep whatever visibility the previous state
        // left.
        switch (newState) {
            case None:
                setVisibility(View.VISIBLE);
                break;
            case PullDownToRefresh:
                setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                setVisibility(View.GONE);
                break;
        }
    }
}
