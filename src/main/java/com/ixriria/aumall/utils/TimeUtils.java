/*
 * Converts date-time strings and epoch millis between time zones and patterns for display.
 * Zone-aware methods read the zone id stored under "time_zone_value" through SPUtils and fall back
 * to GMT+8 when it is empty. getLocalTime reads its input as GMT+8 and shows it in the stored
 * zone, while getBeiJingTime converts the other way, from the stored zone into GMT+8.
 * getCurrentTimeZone produces a GMT±N string of the shape getTimeZoneNameWithZoneValue reads back.
 * getChatTime builds relative chat labels from getHourAndMin and getTime, and the other helpers
 * format spans of millis and compare dates. A new SimpleDateFormat is built inside each call, so
 * no formatter is shared between threads.
 */
package com.ixriria.aumall.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ixriria.aumall.base.MyAumallApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    // yyyy-MM-dd HH:mm:ss
    public static final String STR_FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String STR_FORMAT_DATE_DIAN = "yyyy.MM.dd HH:mm:ss";
    public static final String STR_FORMAT_HH_MM_SS = "HH:mm:ss";
    public static final String STR_FORMAT_YY = "HH:mm:ss";
    // HH:mm
    public static final String STR_FORMAT_HH = "HH:mm";
    public static String FORMAT_Y_M_D = "yyyy/MM/dd/ HH:mm:ss";
    public static String FORMAT_H_M_S = "HH:mm:ss";
    public static final String FORMAT_HMS = "HHmmss";
    public static final String FORMAT_H_TO_MIN = "HH:mm";
    public static final String FORMAT_YMD = "yyyyMMdd";
    public static final String FORMAT_Y_TO_D = "yyyy-MM-dd";
    public static final String FORMAT_Y_TO_D_CN = "yyyy年MM月dd日";
    public static final String FORMAT_Y_TO_M_CN = "yyyy年MM月dd HH时mm分";
    public static final String FORMAT_Y_TO_M_EN = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_Y_TO_S = "yyyyMMddHHmmss";
    public static final String FORMAT_Y_TO_S_CN = "yyyy年MM月dd日 HH时mm分ss秒";
    public static final String FORMAT_Y_TO_S_EN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so index 0 is Sunday.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    /*
    ================================系统时区，默认北京时间================================
     */
    public static String getLocalTime(String macauTime) {
        // The input must be yyyy-MM-dd HH:mm:ss in GMT+8, and the output uses the same pattern in
        // the stored zone. For example, 10:00:00 in GMT+8 prints as 03:00:00 when the stored zone
        // is GMT+1.
        return getLocalTime(macauTime, SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value"), "yyyy-MM-dd HH:mm:ss");
    }

    public static String timeZoneTransfer(String dateStr, String dateFormat,
                                          String fromTimeZoneId, String toTimeZoneId) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // One formatter does both steps. Its zone is switched after parsing, so the same instant
        // prints as wall-clock time in the target zone: 12:00:00 from GMT+8 to GMT+0 gives
        // 04:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        sdf.setTimeZone(TimeZone.getTimeZone(fromTimeZoneId));//设置来源时区
        Date date;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            return "";
        }
        sdf.setTimeZone(TimeZone.getTimeZone(toTimeZoneId));//设置目标时区
        return sdf.format(date);
    }

    public static String getBeiJingTime(String macauTime) {
        String timeZoneValue = SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value");
        // The source is the stored zone and the target is GMT+8. When the stored zone is empty or
        // GMT+8, the output equals the input.
        return timeZoneTransfer(macauTime, "yyyy-MM-dd HH:mm:ss",
                TextUtils.isEmpty(timeZoneValue) ? "GMT+8" : timeZoneValue, "GMT+8");
    }

    /**
     * Unlike getLocalTimeTransfer, the input is parsed with format itself, so time must already
     * match the output pattern.
     */
    public static String getLocalTime(String time, String format) {
        if (TextUtils.isEmpty(time)) return "";
        return getLocalTime(time,
                SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value"), format);
    }

    public static String getLocalTimeTransfer(String time, String format) {
        if (TextUtils.isEmpty(time))
            return "";

        String timeZoneValue =
                SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value");
        String parsePattern = "yyyy-MM-dd HH:mm:ss";
        // No zone is set on this parser, so the input is read in the device default zone rather
        // than GMT+8.
        SimpleDateFormat sdf = new SimpleDateFormat(parsePattern);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return "";

        // Only the pattern and zone change here; the parsed instant stays the same.
        sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone(TextUtils.isEmpty(timeZoneValue) ? "GMT+8" : timeZoneValue));
        return sdf.format(date);
    }

    private static String getLocalTime(String time, String timeZone, String format) {
        if (TextUtils.isEmpty(time))
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The input is read as GMT+8 before the zone is switched for output. A parse failure is
        // only logged, and the method then returns "".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.setTimeZone(TimeZone.getTimeZone(TextUtils.isEmpty(timeZone) ? "GMT+8" : timeZone));
        if (date == null)
            return "";
        return sdf.format(date);
    }

    public static String getCurrentTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates toward zero. An offset of +5:30 gives 5 and "GMT+5", -3:30
        // gives "GMT-3" because String.valueOf keeps the minus sign, and 0 gives "GMT+0".
        int hours = tz.getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);
        return (hours < 0 ? "GMT" : "GMT+") + String.valueOf(hours);
    }

    /**
     * True when the current time, read in the stored zone (GMT+8 if none), is strictly later than
     * targetTime given as yyyy-MM-dd HH:mm:ss in that zone. A targetTime that cannot be read gives
     * false.
     */
    public static boolean isAfterTime(String targetTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(STR_FORMAT_DATE);
        String timeZoneValue = SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value");
        sdf.setTimeZone(TimeZone.getTimeZone(TextUtils.isEmpty(timeZoneValue) ? "GMT+8" : timeZoneValue));
        // Formatting now and then parsing it back drops the milliseconds, so both dates are
        // compared at whole-second precision.
        String currentTime = sdf.format(new Date());
        Date targetDate = null;
        Date currentDate = null;
        try {
            targetDate = sdf.parse(targetTime);
            currentDate = sdf.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (targetDate == null) return false;
        // A target in the same second as now gives false.
        return currentDate.getTime() > targetDate.getTime();
    }

    // 5 minutes
    public static final long INTERVAL_TIME = 1000 * 60 * 5;

    /**
     * Left-pads v with zeros up to width: width 3 and v 7 give "007". A string already at least
     * width long is appended unchanged.
     */
    private static void appendNumber(
            final StringBuilder b, int width, int v) {
        String string = Integer.toString(v);
        for (int i = 0; i < width - string.length(); i++) {
            b.append('0');
        }
        b.append(string);
    }

    /**
     * Formats in the device default zone. Any exception, such as from an invalid pattern, yields
     * "".
     */
    public static String formatDate(long time, String pattern) {
        try {
            Date d = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(d);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Labels a timestamp relative to now in the device zone. In the same year and month the label
     * is HH:mm for today, "昨天 HH:mm" for one day back, and the weekday plus time for 2 to 6 days
     * back in the same WEEK_OF_MONTH. Everything else gets the month/day form, with the year when
     * the years differ.
     */
    public static String getChatTime(long timestamp) {

        //毫秒为单位
        Calendar c = Calendar.getInstance();
        long timesamp = timestamp;
        String result = "";

        Calendar otherc = Calendar.getInstance();//传递过来的时间
        otherc.setTimeInMillis(timesamp);
        //年
        boolean isSameYear = (c.get(Calendar.YEAR) == otherc.get(Calendar.YEAR));
        /**
         * 凌晨  00:00-5:59
         * 早上  06:00-11:59
         * 中午  12
         * 下午  13:00-17:59
         * 晚上  18:00-23:59
         */
        String changeTime = "";
        // The period word goes in front of a 24-hour HH:mm, so 13:05 reads as "下午13:05".
        int hour = otherc.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            changeTime = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            changeTime = "早上";
        } else if (hour == 12) {
            changeTime = "中午";
        } else if (hour > 12 && hour < 18) {
            changeTime = "下午";
        } else if (hour >= 18) {
            changeTime = "晚上";
        }
        // SimpleDateFormat copies the Chinese characters literally because they are not pattern
        // letters.
        String CHINESE_TIME = "M月d日 " + changeTime + "HH:mm";
        String CHINESE_TIME_YEAR = "yyyy年M月d日 " + changeTime + "HH:mm";
        if (isSameYear) {
            //日期差
            int dayDifference = c.get(Calendar.DAY_OF_MONTH) - otherc.get(Calendar.DAY_OF_MONTH);
            //月
            if (c.get(Calendar.MONTH) == otherc.get(Calendar.MONTH)) {
                switch (dayDifference) {
                    case 0:
                        result = getHourAndMin(timesamp);
                        break;
                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // 判断是否为同一周
                        boolean isSameWeek = otherc.get(Calendar.WEEK_OF_MONTH) == c.get(Calendar.WEEK_OF_MONTH);
                        if (isSameWeek) {
                            // 相同星期
                            if (otherc.get(Calendar.DAY_OF_WEEK) != 1) {
                                result = dayNames[otherc.get(Calendar.DAY_OF_WEEK) - 1] + getHourAndMin(timesamp);
                            } else {
                                result = getTime(timesamp, CHINESE_TIME);
                            }
                        } else {
                            result = getTime(timesamp, CHINESE_TIME);
                        }
                        break;
                    default:
                        result = getTime(timesamp, CHINESE_TIME);
                        break;
                }
            } else {
                result = getTime(timesamp, CHINESE_TIME);
            }
        } else {
            result = getYearTime(timesamp, CHINESE_TIME_YEAR);
        }
        return result;
    }

    /**
     * Uses the device default zone in 24-hour form.
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format((new Date(time)));
    }

    public static String getTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    public static String getYearTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    public static String getTimeZoneNameWithZoneValue(String zoneValue) {
        Log.d("timeZoneValue", "timeZoneValue: " + zoneValue);
        // Expects the "GMT±N" shape that getCurrentTimeZone returns: index 3 holds the sign and
        // the rest is the number. "GMT+8" gives "东8区", "GMT-5" gives "西5区" and "GMT+0" gives
        // "零时区". An input shorter than four characters throws StringIndexOutOfBoundsException.
        char symbolic = zoneValue.charAt(3);
        String value = zoneValue.substring(4);
        if (symbolic == '+') {
            if (value.equals("0"))
                return "零时区";
            else
                return "东" + value + "区";
        } else if (symbolic == '-') {
            return "西" + value + "区";
        } else {
            // Any other character at index 3 is also read as east.
            return "东" + value + "区";
        }
    }

    public static String millis2FitTimeSpan(long millis, int precision) {
        if (precision <= 0) return null;
        // precision keeps that many units, from days downward: 3 keeps days, hours and minutes.
        // Values above 5 clamp to milliseconds.
        precision = Math.min(precision, 5);
        String[] units = {"天", "小时", "分", "秒", "毫秒"};
        // Zero is labelled with the smallest unit kept, so precision 3 gives "0分".
        if (millis == 0) return 0 + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            // Units with a zero count are skipped. 90061001 ms at precision 4 gives "1天1小时1分1秒",
            // and the remaining 1 ms is dropped. A nonzero value below the smallest kept unit,
            // such as 500 at precision 4, gives "".
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }

    public static boolean isLatestWeek(Date date, Date compDate) {
        if (date.getTime() == compDate.getTime()) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(compDate);
        // The result is true when date is strictly after compDate minus seven calendar days, and
        // that includes dates later than compDate. Identical instants give false, and a date
        // exactly seven days earlier also gives false.
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date weekBefore = cal.getTime();
        return weekBefore.getTime() < date.getTime();
    }

}
