// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served): the base of MessageDialog and
// CustomDialog, built on an AppCompatDialog whose content the subclass makes in code.
package com.kongzue.dialog.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {
    /** True from show until the dialog has closed. */
    public boolean isShow;
    protected final AppCompatActivity context;
    protected AppCompatDialog dialog;
    protected Boolean cancelable;
    protected OnDismissListener onDismissListener;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** The dialog's content; called on the UI thread each time the dialog is shown. */
    protected abstract View createView();

    protected void showDialog() {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            context.runOnUiThread(this::showDialog);
            return;
        }
        if (isShow || context.isFinishing()) {
            return;
        }
        if (DialogSettings.DEBUGMODE) {
            Log.d("DialogV3", "show " + getClass().getSimpleName());
        }
        // A plain AppCompatDialog with a view made in code, where DialogV3 shows its dialogs
        // through a DialogFragment with layouts and styles from its own resources.
        dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        View content = createView();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams given = content.getLayoutParams();
        FrameLayout.LayoutParams lp = given instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given)
                : given != null ? new FrameLayout.LayoutParams(given)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        container.addView(content, lp);
        // The window spans the screen width, so a touch beside the content is a touch outside.
        container.setOnClickListener(v -> {
            if (isCancelable()) {
                doDismiss();
            }
        });
        content.setClickable(true);
        dialog.setContentView(container);
        applyCancelable();
        dialog.setOnDismissListener(d -> {
            isShow = false;
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Nothing is blurred: isUseBlur only turns blurAlpha into a dim amount (255 gives 255
            // / 255 * 0.6 = 0.6), where DialogV3 draws a blurred backing for the dialog.
            window.setDimAmount(DialogSettings.isUseBlur ? DialogSettings.blurAlpha / 255f * 0.6f : 0.5f);
        }
        isShow = true;
        dialog.show();
    }

    protected boolean isCancelable() {
        return cancelable != null ? cancelable : DialogSettings.cancelable;
    }

    protected void applyCancelable() {
        if (dialog != null) {
            dialog.setCancelable(isCancelable());
            dialog.setCanceledOnTouchOutside(isCancelable());
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
