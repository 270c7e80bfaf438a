/*
 * Builds a bottom-anchored picker dialog whose wheels offer a day from a window of about six
 * months starting today, plus an hour, a minute and a second. initView inflates the layout, fills
 * the day list through getDataTime, which sizes each month with getDaysByYearMonth, and presets
 * the wheels from the current clock. On confirm, the chosen values are assembled into text, parsed
 * into a Date and reported to the registered TimeSureCallBack as a dash-separated string plus that
 * Date. Cancel only dismisses.
 */
package com.ixriria.aumall.modules.Live.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ScreenUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerDialogView extends Dialog {
    /**
     * Scratch buffer for the confirm handler, cleared and rebuilt on each press.
     */
    private StringBuilder mTime;
    /**
     * Day labels shown by the day wheel, each a month number, then 月, then a day number, e.g.
     * 11月15; the confirm handler reads the label at the wheel's index.
     */
    private List<String> mOptionsItems = null;

    public TimePickerDialogView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TimePickerDialogView(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private TimeSureCallBack timeSureCallBack;

    public void setTimeSureCallBack(TimeSureCallBack timeSureCallBack) {
        this.timeSureCallBack = timeSureCallBack;
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_view_time_picker, null);
        view.findViewById(R.id.button_cancel).setOnClickListener(e -> {
            if (isShowing()) dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });
        // 时间选择器
        WheelView wheelViewDay = view.findViewById(R.id.wheelview_day);
        // 设置文字大小
        wheelViewDay.setTextSize(20);
        // 设置分割线样式（两边或填充颜色）
        wheelViewDay.setDividerType(WheelView.DividerType.FILL);
        // 选项数据
        mOptionsItems = new ArrayList<>();

        mTime = new StringBuilder();
        getDataTime(mOptionsItems);
        // 将选项1绑定数据源
        wheelViewDay.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        // 一进来，就设置当前时间 （年月日都获取）
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Index 0 is today, since the day list begins at the current day.
        wheelViewDay.setCurrentItem(0);

        WheelView wheelViewHour = view.findViewById(R.id.wheelview_hour);
        final NumericWheelAdapter wheelAdapterHour = new NumericWheelAdapter(0, 23);
        wheelViewHour.setAdapter(wheelAdapterHour);
        Calendar c = Calendar.getInstance();
        wheelViewHour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));

        WheelView wheelViewMinute = view.findViewById(R.id.wheelview_minute);
        final NumericWheelAdapter wheelAdapterMinute = new NumericWheelAdapter(0, 59);
        wheelViewMinute.setAdapter(wheelAdapterMinute);
        // The minute wheel starts ten minutes ahead, capped at 59 without carrying into the hour:
        // at minute 55 it shows 59.
        wheelViewMinute.setCurrentItem(Math.min(c.get(Calendar.MINUTE) + 10, 59));

        WheelView wheelViewSecond = view.findViewById(R.id.wheelview_second);
        final NumericWheelAdapter wheelAdapterSecond = new NumericWheelAdapter(0, 59);
        wheelViewSecond.setAdapter(wheelAdapterSecond);
        wheelViewSecond.setCurrentItem(c.get(Calendar.SECOND));

        view.findViewById(R.id.button_sure).setOnClickListener(e -> {
            if (isShowing()) {
                dismiss();
            }
            if (timeSureCallBack != null) {
                // The text built here looks like year年11月15 H:m:s, so the yyyy年MM月dd HH:mm:ss
                // pattern below can parse it.
                mTime.delete(0, mTime.length());
                int year = Calendar.getInstance().get(Calendar.YEAR);
                String selectedDay = mOptionsItems.get(wheelViewDay.getCurrentItem());
                // 选中的月份早于当前月份时属于下一年
                int selectedMonth = Integer.parseInt(selectedDay.substring(0, selectedDay.indexOf("月")));
                if (selectedMonth < Calendar.getInstance().get(Calendar.MONTH) + 1) {
                    year++;
                }
                mTime.append(year + "年");
                mTime.append(selectedDay);
                mTime.append(" ");
                mTime.append(wheelAdapterHour.getItem(wheelViewHour.getCurrentItem()));
                mTime.append(":");
                mTime.append(wheelAdapterMinute.getItem(wheelViewMinute.getCurrentItem()));
                mTime.append(":");
                mTime.append(wheelAdapterSecond.getItem(wheelViewSecond.getCurrentItem()));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(mTime.toString());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                // The parsed Date is reformatted with dashes, so the callback gets text like
                // year-11-15 09:05:07 along with the Date itself.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timeSureCallBack.timeSure(sdf.format(date), date);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(e);
        });
        setContentView(view);
        Window window = this.getWindow();
        // Bottom gravity, the slide animation and full screen width make the dialog a sheet along
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(wl);
    }

    /**
     * @param month 月
     * @return 返回指定月份的天数
     */
    private int getDaysByYearMonth(int month) {
        Calendar a = Calendar.getInstance();
        // Months before the current one belong to next year, so February's length follows that year.
        int year = a.get(Calendar.YEAR);
        if (month < a.get(Calendar.MONTH) + 1) {
            year++;
        }
        a.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 2 becomes index 1.
        a.set(Calendar.MONTH, month - 1);
        /**
         * 将时间设置成当月第一天
         */
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field, so rolling back from the 1st wraps to the month's last
        // day without moving the month; February of a leap year gives 29.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }


    /**
     * 循环加载未来6个月的  月和天
     */
    private void getDataTime(List<String> mOptionsItems) {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int newDay = day;

        // Trace for today being 15 November: 11月15 to 11月30, all of December, January to March,
        // then 4月1 to 4月15, since the sixth month ends at today's day number.
        for (int i = 0; i < 6; i++) {
            // Wraps past December: 11 + 1 = 12, and 12 % 12 = 0, which is remapped to 12.
            int newMonth = (month + i) % 12;
            if (newMonth == 0) {
                newMonth = 12;
            }
            String newTime = newMonth + "月";
            int days = getDaysByYearMonth(newMonth);
            int startDay = 1;
            // Only i = 0 can match, as six consecutive months never repeat a month.
            if (newMonth == month) {
                // 从今天开始时间
                startDay = newDay;
            }
            int endDay = days;
            // 到这个月最后一天
            if (i == 5) {
                // The sixth month stops at today's day number, or its last day if that is earlier.
                endDay = Math.min(newDay, days);
            }
            for (int j = startDay; j <= endDay; j++) {
                mOptionsItems.add(newTime + j);
            }
        }
    }


    public interface TimeSureCallBack {
        /**
         * okTime is formatted yyyy-MM-dd HH:mm:ss; date is the same moment as a Date.
         */
        void timeSure(String okTime, Date date);
    }

}
