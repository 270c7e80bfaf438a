/*
 * Fluent helper that shows an AlertDialog with a message and cancel/confirm buttons. with creates
 * the helper and the setters store the message and confirm listener. show builds a fresh dialog on
 * every call.
 */
package com.ixriria.aumall.view;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixriria.aumall.R;

/**
 * Question with cancel and confirm buttons. Confirm closes the dialog and then runs the listener
 * with the pressed button.
 */
public class ConfirmDialog {
    private final Activity activity;
    private String title;
    private View.OnClickListener onConfirmListener;

    private ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public static ConfirmDialog with(Activity activity) {
        return new ConfirmDialog(activity);
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public void show() {
        // The title string is shown as the dialog's message, and a null title leaves the message
        // empty.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(title)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, null)
                .create();
        // The positive button can only be fetched once the dialog is shown, so its click handler
        // is replaced in the show listener; the replacement dismisses itself before calling back.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        }));
        dialog.show();
    }
}
