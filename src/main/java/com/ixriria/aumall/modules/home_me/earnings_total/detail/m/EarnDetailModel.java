/*
 * Serializable holder for one earnings detail row: income and count strings, creation and display
 * times, a user id, and the commission entries shown nested under the row. Each accessor reads or
 * writes its field directly with no validation or defaults, so any field, including the commission
 * list, stays null until something sets it.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail.m;

import java.io.Serializable;
import java.util.List;

public class EarnDetailModel implements Serializable {
    private String income;
    private String incomeNum;
    private String createTime;
    /**
     * Display time that EarnDetailAdapter puts into the row's text_time view.
     */
    private String currentlyTime;
    private int userId;

    /**
     * Passed straight to EarnDetailChildAdapter as its data list, so changes to this list show in
     * that nested list.
     */
    private List<EarnDetailModelCommission> commissionDetailList;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIncomeNum() {
        return incomeNum;
    }

    public void setIncomeNum(String incomeNum) {
        this.incomeNum = incomeNum;
    }

    public String getCurrentlyTime() {
        return currentlyTime;
    }

    public void setCurrentlyTime(String currentlyTime) {
        this.currentlyTime = currentlyTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<EarnDetailModelCommission> getCommissionDetailList() {
        return commissionDetailList;
    }

    public void setCommissionDetailList(List<EarnDetailModelCommission> commissionDetailList) {
        this.commissionDetailList = commissionDetailList;
    }

    /**
     * One commission line under a detail row: an amount string, a display time and a user name.
     * EarnDetailChildAdapter fills one child item view from each instance.
     */
    public static class EarnDetailModelCommission{
        private String incomeDetail;
        private String currently_time_detail;
        private String username;

        public String getIncomeDetail() {
            return incomeDetail;
        }

        public void setIncomeDetail(String incomeDetail) {
            this.incomeDetail = incomeDetail;
        }

        /**
         * The accessor name keeps the field's underscore form, so callers must use
         * getCurrently_time_detail.
         */
        public String getCurrently_time_detail() {
            return currently_time_detail;
        }

        public void setCurrently_time_detail(String currently_time_detail) {
            this.currently_time_detail = currently_time_detail;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
