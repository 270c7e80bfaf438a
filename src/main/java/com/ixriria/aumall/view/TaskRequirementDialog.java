package com.ixriria.aumall.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ixriria.aumall.R;

/**
 * Shows the requirements of the check-in task a post is published for.
 */
public class TaskRequirementDialog {
    private final AlertDialog dialog;

    public TaskRequirementDialog(Context context, String title, String content) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.i_know, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
