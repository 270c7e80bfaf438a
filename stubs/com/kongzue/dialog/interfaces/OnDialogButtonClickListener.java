// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served): a dialog button's click listener.
// Returning true keeps the dialog open; false lets it close.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
