// Stand-in for Kongzue DialogV3's CustomDialog (com.kongzue.dialog, not served): shows the caller's
// layout or view, centred, on an AppCompatDialog, and hands the view to OnBindView before it shows.
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private int layoutResId;
    private View customView;
    private OnBindView onBindView;

    private CustomDialog(AppCompatActivity context, OnBindView onBindView) {
        super(context);
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog d = new CustomDialog(context, onBindView);
        d.layoutResId = layoutResId;
        return d;
    }

    public static CustomDialog build(AppCompatActivity context, View customView, OnBindView onBindView) {
        CustomDialog d = new CustomDialog(context, onBindView);
        d.customView = customView;
        return d;
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return build(context, layoutResId, onBindView).show();
    }

    public static CustomDialog show(AppCompatActivity context, View customView, OnBindView onBindView) {
        return build(context, customView, onBindView).show();
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    @Override
    protected View createView() {
        View v = customView != null ? customView
                : LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
        if (onBindView != null) {
            onBindView.onBind(this, v);
        }
        return v;
    }
}
