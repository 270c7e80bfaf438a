/*
 * Fluent builder that collects a content view, size, style, animation, gravity and outside-touch
 * flag, then turns them into a configured Dialog. The constructor seeds the full screen width and
 * three-fifths of the screen height. Setters override these values and return the builder for
 * chaining. create and createListenerDialog read everything through the getters at build time, so
 * setters must be called first, and the wrap-content flag overrides any stored size.
 */
package com.ixriria.aumall.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ScreenUtils;

public class BottomDialogBuilder {
    private View mContentView;
    private int mWidth;
    private int mHeight;
    private int mStyle = R.style.BottomDialog_aolekang;
    private int mAnimStyle = R.style.BottomDialog_Animation;
    private int mLocation = Gravity.BOTTOM;
    private boolean mCanceledOnTouchOutside = true;

    public Context getCtx() {
        return mCtx;
    }

    private Context mCtx;

    public BottomDialogBuilder(Context context, View contentView) {
        mCtx = context;
        mContentView = contentView;
        mWidth = ScreenUtils.getScreenWidth(context);
        // Multiplying before dividing keeps the integer result: a 1920-pixel-high screen gives
        // 1920*3/5 = 1152, whereas 3/5 evaluated first would be 0.
        mHeight = ScreenUtils.getScreenHeight(context) * 3 / 5;
    }

    /**
     * When true, getWidth and getHeight ignore mWidth and mHeight and return MATCH_PARENT and
     * WRAP_CONTENT.
     */
    private boolean isWrapContentHeight = false;

    /**
     * create() and createListenerDialog() differ only in the dialog class they instantiate.
     */
    public Dialog create() {
        Dialog dialog = new Dialog(getCtx(), getStyle());
        dialog.setContentView(getContentView());
        dialog.getWindow().setGravity(getLocation());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        dialog.getWindow().setWindowAnimations(getAnimStyle());
        // Window attributes are read, edited and written back so the chosen width and height apply
        // to the dialog's window.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = getWidth();
        wlp.height = getHeight();
        dialog.getWindow().setAttributes(wlp);
        return dialog;
    }

    /**
     * Same steps as create, but it builds a ListenerDialog so callers that need that type get it
     * without a cast.
     */
    public ListenerDialog createListenerDialog() {
        ListenerDialog dialog = new ListenerDialog(getCtx(), getStyle());
        dialog.setContentView(getContentView());
        dialog.getWindow().setGravity(getLocation());
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        dialog.getWindow().setWindowAnimations(getAnimStyle());
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = getWidth();
        wlp.height = getHeight();
        dialog.getWindow().setAttributes(wlp);
        return dialog;
    }

    public BottomDialogBuilder setWrapContentHeight(boolean wrapContentHeight) {
        isWrapContentHeight = wrapContentHeight;
        return this;
    }

    public int getWidth() {
        // With wrap-content on, the dialog spans the full width and fits its content vertically;
        // otherwise the stored pixel sizes apply.
        if (isWrapContentHeight) return WindowManager.LayoutParams.MATCH_PARENT;
        else
            return mWidth;
    }

    public int getHeight() {
        if (isWrapContentHeight) return WindowManager.LayoutParams.WRAP_CONTENT;
        else
            return mHeight;
    }

    public BottomDialogBuilder setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Stored values take effect only while wrap-content mode is off.
     */
    public BottomDialogBuilder setWidthAndHeight(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public BottomDialogBuilder setWidth(int width) {
        this.mWidth = width;
        return this;
    }


    public BottomDialogBuilder setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    public int getStyle() {
        return mStyle;
    }

    public BottomDialogBuilder setStyle(int style) {
        mStyle = style;
        return this;
    }

    public int getLocation() {
        return mLocation;
    }

    public BottomDialogBuilder setLocation(int location) {
        mLocation = location;
        return this;
    }

    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public BottomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public int getAnimStyle() {
        return mAnimStyle;
    }

    public BottomDialogBuilder setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }


}
