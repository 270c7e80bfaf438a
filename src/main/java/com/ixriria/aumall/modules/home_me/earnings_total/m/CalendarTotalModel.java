/*
 * Holds one month group of calendar earnings data and its list of ListDataModel entries, and is
 * Serializable so it can be passed between components. Groups order themselves by the year and
 * month parsed from name in the pattern yyyy年MM月, so a list of them can be sorted by month. The
 * header and foot flags are plain values with no logic here.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.m;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarTotalModel implements Serializable,Comparable<CalendarTotalModel>{

    /**
     * Boxed Integer, so it may be null; toString then prints null inside the quotes.
     */
    private Integer week;
    private String name;
    private boolean header;
    private boolean foot;
    private List<ListDataModel> list;

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }




    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isFoot() {
        return foot;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }

    public List<ListDataModel> getList() {
        return list;
    }

    public void setList(List<ListDataModel> list) {
        this.list = list;
    }

    // Orders by the month parsed from the name; unparsable names compare as equal
    @Override
    public int compareTo(CalendarTotalModel model) {
        // A new formatter is built on each call rather than shared, because SimpleDateFormat is
        // not thread-safe; the cost is one allocation per comparison.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        try {
            // If this group's month is later than the other's, the method returns 1, earlier
            // returns -1, and the same month returns 0, so sorting puts months in ascending order.
            // A null name is not caught by the ParseException handler.
            Date date1 = simpleDateFormat.parse(model.getName());
            Date date2 = simpleDateFormat.parse(getName());
            if (date2.getTime() > date1.getTime()) {
                return 1;
            }else if(date2.getTime() < date1.getTime()){
                return -1;
            }else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CalendarTotalModel{" +
                "week='" + week + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Three text fields, stored exactly as received; percentage is not parsed or checked here.
     */
    public static class ListDataModel implements Serializable{
        private String timeGroupHaveMonth;
        private String percentage;
        private String timeGroup;

        public String getTimeGroupHaveMonth() {
            return timeGroupHaveMonth;
        }

        public void setTimeGroupHaveMonth(String timeGroupHaveMonth) {
            this.timeGroupHaveMonth = timeGroupHaveMonth;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTimeGroup() {
            return timeGroup;
        }

        public void setTimeGroup(String timeGroup) {
            this.timeGroup = timeGroup;
        }
    }
}
