// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a bottom dialog with one wheel
// per shown field (year, month, day, hour, minute, second) under a header: the caller's layout
// (setLayoutRes) or a cancel/confirm bar. returnData hands the wheels' time, kept inside the range,
// to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Shown in a Dialog here; the library by default adds its view to the activity's decor view and
 * uses a dialog only when asked.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2"};

    private final TimePickerBuilder builder;
    private final Calendar start, end;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        start = copy(builder.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(builder.endDate, 2100, 11, 31, 23, 59, 59);
        Calendar selected = clamp(builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance());

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View header;
        if (builder.layoutRes != 0) {
            header = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
        } else {
            header = defaultHeader();
        }
        root.addView(header);

        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(builder.context);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(builder.centerLabel);
            // Every wheel but the year loops here, while the library leaves all wheels non-looping
            // unless setCyclic is called.
            wheel.setCyclic(i != 0);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        root.addView(row);
        if (wheels[0] != null) {
            wheels[0].setAdapter(new NumericWheelAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
            wheels[0].setCurrentItem(selected.get(Calendar.YEAR) - start.get(Calendar.YEAR));
            wheels[0].setOnItemSelectedListener(index -> updateDays());
        }
        if (wheels[1] != null) {
            wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
            wheels[1].setCurrentItem(selected.get(Calendar.MONTH));
            wheels[1].setOnItemSelectedListener(index -> updateDays());
        }
        if (wheels[2] != null) {
            wheels[2].setAdapter(new NumericWheelAdapter(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            wheels[2].setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1);
        }
        int[] max = {0, 0, 0, 23, 59, 59};
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setAdapter(new NumericWheelAdapter(0, max[i]));
                wheels[i].setCurrentItem(selected.get(FIELDS[i]));
            }
        }
        base = selected;

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(header);
        }
    }

    /** The time the wheels started from; fields without a wheel keep its values. */
    private final Calendar base;

    private View defaultHeader() {
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(headerButton("\u53d6\u6d88", v -> dismiss()));
        bar.addView(new View(builder.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(headerButton("\u786e\u5b9a", v -> {
            returnData();
            dismiss();
        }));
        return bar;
    }

    private TextView headerButton(String text, View.OnClickListener listener) {
        TextView b = new TextView(builder.context);
        b.setText(text);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setTextColor(0xFF057DFF);
        int pad = (int) (builder.context.getResources().getDisplayMetrics().density * 14);
        b.setPadding(pad, pad, pad, pad);
        b.setOnClickListener(listener);
        return b;
    }

    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = read(false);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(day);
    }

    private Calendar read(boolean withDay) {
        Calendar c = (Calendar) base.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || (i == 2 && !withDay)) {
                continue;
            }
            Object value = wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
            c.set(FIELDS[i], (Integer) value - (i == 1 ? 1 : 0));
        }
        if (!withDay || wheels[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(base.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    private static Calendar copy(Calendar given, int y, int mo, int d, int h, int mi, int s) {
        if (given != null) {
            return (Calendar) given.clone();
        }
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            // Here the range only clamps the returned time; the library limits the wheels
            // themselves to it.
            builder.timeSelectListener.onTimeSelect(clamp(read(true)).getTime(), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
