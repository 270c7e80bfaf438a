/*
 * Builds, in code, a checklist in a fixed-height scroll area above a Save button. The labels
 * arrive through the presenter's callback, which rebuilds the checkboxes and the selected list
 * together. Checkbox changes then add to or remove from selected. Save hands the presenter a copy
 * of selected, passing a callback that dismisses the popup and a second one that does nothing.
 */
package com.ixriria.aumall.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.GrassPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the discover labels shown as tabs. All labels are fetched when the popup is
 * built; the user's current labels start checked. Save sends the checked ones and closes.
 */
public class UserLabelsPopup extends PopupWindow {
    /**
     * Holds the checked labels in the order they were checked. It is refilled from the user's
     * labels each time the callback runs.
     */
    private final List<FindLabelDTO> selected = new ArrayList<>();

    public UserLabelsPopup(Activity activity, GrassPresenter presenter, List<FindLabelDTO> userLabels) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * density);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        // The list area is 240dp tall whatever the number of labels, so a long list scrolls.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (240 * density)));

        TextView save = new TextView(activity);
        save.setText(R.string.save);
        save.setGravity(Gravity.CENTER);
        save.setTextColor(Color.WHITE);
        save.setBackgroundColor(Color.parseColor("#FF5A5F"));
        save.setPadding(pad, pad, pad, pad);
        root.addView(save, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A copy is sent, so checking or unchecking while the request runs doesn't change the list
        // the presenter received.
        save.setOnClickListener(v -> presenter.updateUserLabels(new ArrayList<>(selected), this::dismiss, () -> {
        }));

        presenter.getAllLabels(all -> {
            // Clearing the views and selected together keeps them in step if the callback runs
            // more than once. A null result leaves an empty list with nothing selected.
            list.removeAllViews();
            selected.clear();
            if (all == null) return;
            for (FindLabelDTO label : all) {
                CheckBox checkBox = new CheckBox(activity);
                checkBox.setText(label.getName());
                checkBox.setTextColor(Color.parseColor("#333333"));
                // A box starts checked when one of the user's labels has the same id, compared as
                // text. Object identity is not used for this.
                boolean checked = isUserLabel(userLabels, label);
                checkBox.setChecked(checked);
                // The label is added before the change listener is attached, so setChecked does
                // not fire it and add the label a second time.
                if (checked) selected.add(label);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) selected.add(label);
                    else selected.remove(label);
                });
                list.addView(checkBox);
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back, and together with outside touch a
        // tap outside closes it.
        setFocusable(true);
    }

    /**
     * Ids are compared through String.valueOf, so the result does not depend on getId's type: ids
     * 7 and 7 both become "7". A null user list leaves every box unchecked, and null entries are
     * skipped.
     */
    private static boolean isUserLabel(List<FindLabelDTO> userLabels, FindLabelDTO label) {
        if (userLabels == null) return false;
        for (FindLabelDTO userLabel : userLabels) {
            if (userLabel != null && String.valueOf(userLabel.getId()).equals(String.valueOf(label.getId()))) {
                return true;
            }
        }
        return false;
    }
}
