/*
 * Holds one flash-sale time slot, as an element of the list that
 * TimesGoodsPresenter.getTimesTitleData hands to the view; each field is a nullable reference set
 * only through its setter. Implementing Serializable lets a slot travel in a Bundle or an Intent
 * extra.
 */
package com.ixriria.aumall.modules.time_goods.model;

import java.io.Serializable;

/**
 * One flash-sale time slot (getTimesTitleData).
 */
public class TimesModel implements Serializable {
    private String startTime;
    /**
     * Boxed Long, so it stays null when the answer leaves it out, and unboxing it then throws.
     */
    private Long times;
    private String monthDay;
    private String hour;
    private String titleWork;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getTimes() {
        return times;
    }

    public void setTimes(Long times) {
        this.times = times;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getTitleWork() {
        return titleWork;
    }

    public void setTitleWork(String titleWork) {
        this.titleWork = titleWork;
    }
}
