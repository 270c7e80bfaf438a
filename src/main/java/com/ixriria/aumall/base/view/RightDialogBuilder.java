/*
 * Fluent builder for a dialog anchored to the right edge. It stores a content view, size, style,
 * animation, gravity and outside-touch flag until create turns them into a Dialog. Setters return
 * the builder for chaining, and create reads their values through the getters only when it runs.
 * With the wrap-content flag on, the width wraps the content and the height fills the parent.
 */
package com.ixriria.aumall.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ScreenUtils;

public class RightDialogBuilder {
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private int mStyle = R.style.RightDialog_aolekang;
    private int mAnimStyle = R.style.RightDialog_Animation;
    private int mLocation = Gravity.RIGHT;
    private boolean mCanceledOnTouchOutside = true;

    public Context getCtx() {
        return mCtx;
    }

    private Context mCtx;

    public RightDialogBuilder(Context context, View contentView) {
        mCtx = context;
        mContentView = contentView;
        mWidth = ScreenUtils.getScreenHeight(context) / 2;
        mHeight = ScreenUtils.getScreenWidth(context);
    }

    /**
     * When true, the stored size is ignored: width becomes WRAP_CONTENT and height MATCH_PARENT,
     * giving a full-height side panel sized by its content.
     */
    private boolean isWrapContentHeight = false;

    public Dialog create() {
        Dialog dialog = new Dialog(getCtx(), getStyle());
        dialog.setContentView(getContentView());
        dialog.getWindow().setGravity(getLocation());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        dialog.getWindow().setWindowAnimations(getAnimStyle());
        // Attributes are read, edited and written back so the size applies to the window, while
        // the RIGHT gravity and right-side animation style place the dialog at the edge.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = getWidth();
        wlp.height = getHeight();
        dialog.getWindow().setAttributes(wlp);
        return dialog;
    }

    public RightDialogBuilder setWrapContentHeight(boolean wrapContentHeight) {
        isWrapContentHeight = wrapContentHeight;
        return this;
    }

    public int getWidth() {
        if (isWrapContentHeight) return WindowManager.LayoutParams.WRAP_CONTENT;
        else
            return mWidth;
    }

    public int getHeight() {
        if (isWrapContentHeight) return WindowManager.LayoutParams.MATCH_PARENT;
        else
            return mHeight;
    }

    public RightDialogBuilder setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Has no visible effect while wrap-content mode is on, since getWidth and getHeight then
     * return layout constants.
     */
    public RightDialogBuilder setWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public RightDialogBuilder setWidth(int width) {
        this.mWidth = width;
        return this;
    }


    public RightDialogBuilder setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    public int getStyle() {
        return mStyle;
    }

    public RightDialogBuilder setStyle(int style) {
        mStyle = style;
        return this;
    }

    public int getLocation() {
        return mLocation;
    }

    /**
     * Changing gravity moves the panel but keeps the right-side style and animation unless those
     * are replaced too.
     */
    public RightDialogBuilder setLocation(int location) {
        mLocation = location;
        return this;
    }

    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public RightDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public int getAnimStyle() {
        return mAnimStyle;
    }

    public RightDialogBuilder setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }


}
