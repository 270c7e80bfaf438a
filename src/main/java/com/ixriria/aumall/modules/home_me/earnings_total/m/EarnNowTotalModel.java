/*
 * Carries the summary figures for the earnings page: team consumption, today's count and income,
 * average income per single item, and a week label. Each value is a String stored as received.
 * EarnNowTotalPresenter fetches it, and EarnTotalActivityView.getNowTotalData receives it inside a
 * BaseModel.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.m;

import java.io.Serializable;

public class EarnNowTotalModel implements Serializable {

    private String teamConsume;
    private String nowDayNum;
    private String singleAvgIncome;
    private String nowDayIncome;
    /**
     * Already a display string; nothing here formats or parses it.
     */
    private String weekFormat;

    public String getTeamConsume() {
        return teamConsume;
    }

    public void setTeamConsume(String teamConsume) {
        this.teamConsume = teamConsume;
    }

    public String getNowDayNum() {
        return nowDayNum;
    }

    public void setNowDayNum(String nowDayNum) {
        this.nowDayNum = nowDayNum;
    }

    public String getSingleAvgIncome() {
        return singleAvgIncome;
    }

    public void setSingleAvgIncome(String singleAvgIncome) {
        this.singleAvgIncome = singleAvgIncome;
    }

    public String getNowDayIncome() {
        return nowDayIncome;
    }

    public void setNowDayIncome(String nowDayIncome) {
        this.nowDayIncome = nowDayIncome;
    }

    public String getWeekFormat() {
        return weekFormat;
    }

    public void setWeekFormat(String weekFormat) {
        this.weekFormat = weekFormat;
    }

    /**
     * Includes all five fields.
     */
    @Override
    public String toString() {
        return "EarnNowTotalModel{" +
                "teamConsume='" + teamConsume + '\'' +
                ", nowDayNum='" + nowDayNum + '\'' +
                ", singleAvgIncome='" + singleAvgIncome + '\'' +
                ", nowDayIncome='" + nowDayIncome + '\'' +
                ", weekFormat='" + weekFormat + '\'' +
                '}';
    }
}
