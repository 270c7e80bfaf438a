/*
 * Keeps the selection in the data objects themselves. A tap writes the option's name into its
 * spec's value, recolours that row, then checks whether every spec has a value. The listener
 * receives the same list that was passed to setData, with the values set in place.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.modules.home.goods_detail.model.BigClassification;

import java.util.List;

/**
 * One row of options per spec (title, then its values). Tapping a value selects it for that spec;
 * once every spec has a value the listener gets the whole list.
 */
public class ShoppingSelectView extends LinearLayout {
    private List<BigClassification> data;
    private OnSelectedListener listener;

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The list must not be null. Each call discards the previous rows, and values already present
     * in the data show as chosen without a tap, through the refreshRow call at the end of each
     * spec.
     */
    public void setData(List<BigClassification> data) {
        this.data = data;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        for (BigClassification big : data) {
            TextView title = new TextView(getContext());
            title.setText(big.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(0, pad, 0, pad / 2);
            addView(title);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row);
            // A spec with a null option list still gets its title and an empty row, and refreshRow
            // then has nothing to colour.
            if (big.getList() == null) continue;
            for (BigClassification.SmallClassification small : big.getList()) {
                TextView option = new TextView(getContext());
                option.setText(small.getName());
                option.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = pad;
                row.addView(option, lp);
                option.setOnClickListener(v -> {
                    // Selection is matched by option name, both when stored and when compared. Two
                    // options with the same name in one row highlight together.
                    big.setValue(small.getName());
                    refreshRow(row, small.getName());
                    notifyIfComplete();
                });
            }
            refreshRow(row, big.getValue());
        }
    }

    private void refreshRow(LinearLayout row, String value) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView option = (TextView) row.getChildAt(i);
            boolean chosen = option.getText().toString().equals(value);
            option.setTextColor(chosen ? Color.WHITE : Color.parseColor("#333333"));
            option.setBackgroundColor(chosen ? Color.parseColor("#FF5A5F") : Color.parseColor("#F2F2F2"));
        }
    }

    /**
     * Returns at the first spec whose value is null or empty. Once all are set, the listener fires
     * on every later tap, including a tap on the option already chosen.
     */
    private void notifyIfComplete() {
        for (BigClassification big : data) {
            if (big.getValue() == null || big.getValue().isEmpty()) return;
        }
        if (listener != null) listener.onSelected(data);
    }
}
