/*
 * Builds its content in code: a single text line on a translucent dark background, with the window
 * sized to wrap it.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixriria.aumall.R;

/**
 * Small bubble next to the task title pointing out the task requirements; a tap closes it.
 */
public class TaskRequirementPopup extends PopupWindow {

    public TaskRequirementPopup(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText(R.string.task_requirement_tip);
        textView.setTextColor(Color.WHITE);
        // This overload takes the size in sp.
        textView.setTextSize(12);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad * 2, pad, pad * 2, pad);
        textView.setBackgroundColor(Color.parseColor("#CC000000"));
        textView.setOnClickListener(v -> dismiss());
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable gives the window a background, which PopupWindow needs on older
        // Android versions before outside touches can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
