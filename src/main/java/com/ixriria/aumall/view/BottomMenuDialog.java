/*
 * Builds and shows a bottom sheet with one centered 50dp row per menu string and a grey cancel row
 * at the end. Tapping a menu row dismisses the sheet first and then calls the listener with the
 * row's index in menus. Tapping cancel only dismisses. The shown dialog is returned so the caller
 * can close it.
 */
package com.ixriria.aumall.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixriria.aumall.R;

import java.util.List;

/**
 * Bottom sheet listing menu entries plus a cancel entry. A tap closes it and reports the entry's
 * position (the adapter argument is null).
 */
public class BottomMenuDialog {

    public static BottomSheetDialog show(Activity activity, List<String> menus, BaseQuickAdapter.OnItemClickListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < menus.size(); i++) {
            // The index is copied into a final local so each lambda reports its own row; for
            // example, the third string reports position 2.
            final int position = i;
            TextView item = createItem(activity, menus.get(i));
            item.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    // The adapter argument is null because no adapter backs these rows; listeners
                    // must rely on the view and position only.
                    listener.onItemClick(null, v, position);
                }
            });
            layout.addView(item);
        }
        TextView cancel = createItem(activity, activity.getString(R.string.cancel));
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dialog.dismiss());
        layout.addView(cancel);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    private static TextView createItem(Activity activity, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        // 50 is in dp; at density 3 the row is 150 px high, and the cast truncates any fraction.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        item.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return item;
    }
}
