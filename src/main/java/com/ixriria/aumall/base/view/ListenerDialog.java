/*
 * A Dialog that keeps its own dismiss listener instead of passing it to the base class, and calls
 * that listener from dismiss() with this dialog before the platform dismissal runs.
 */
package com.ixriria.aumall.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ListenerDialog extends Dialog {

    private DialogInterface.OnDismissListener onDismissListener;

    public ListenerDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    public ListenerDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListenerDialog(@NonNull @NotNull Context context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable @org.jetbrains.annotations.Nullable OnDismissListener listener) {
        // Stored only, without calling super, so the base Dialog never sees it and the callback
        // fires from the dismiss override alone; passing null turns the callback off.
        onDismissListener = listener;
    }
}
