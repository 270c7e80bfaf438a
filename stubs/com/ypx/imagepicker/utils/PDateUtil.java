// Stand-in for YImagePicker's date helpers (com.ypx.imagepicker, not served).
package com.ypx.imagepicker.utils;

import java.util.Calendar;
import java.util.Date;

public class PDateUtil {
    public static Calendar dateToCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** Today's day of the month. */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(Date date) {
        Calendar c = dateToCalendar(date), now = Calendar.getInstance();
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
