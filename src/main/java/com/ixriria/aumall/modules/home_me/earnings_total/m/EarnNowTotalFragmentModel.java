/*
 * Carries the totals for one tab of the earnings screen: income, refund amount and count, income
 * and sale counts, returned income and team consumption. Every value is a String kept as received,
 * with no numeric parsing or validation. EarnNowTotalFragmentPresenter fills it from the API, and
 * EarnTotalFragmentView.getTabFragmentData receives it inside a BaseModel.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.m;

import java.io.Serializable;

public class EarnNowTotalFragmentModel implements Serializable {

    private String income;
    /**
     * RefundmentAmount and RefundmentCount are capitalised, so their setter parameters do not
     * shadow them and the setters assign them without this.
     */
    private String RefundmentAmount;
    private String incomeNum;
    private String RefundmentCount;
    private String saleNum;
    private String retrunIncome;
    private String teamConsumeNum;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRefundmentAmount() {
        return RefundmentAmount;
    }

    public void setRefundmentAmount(String refundmentAmount) {
        RefundmentAmount = refundmentAmount;
    }

    public String getIncomeNum() {
        return incomeNum;
    }

    public void setIncomeNum(String incomeNum) {
        this.incomeNum = incomeNum;
    }

    public String getRefundmentCount() {
        return RefundmentCount;
    }

    public void setRefundmentCount(String refundmentCount) {
        RefundmentCount = refundmentCount;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getRetrunIncome() {
        return retrunIncome;
    }

    public void setRetrunIncome(String retrunIncome) {
        this.retrunIncome = retrunIncome;
    }

    public String getTeamConsumeNum() {
        return teamConsumeNum;
    }

    public void setTeamConsumeNum(String teamConsumeNum) {
        this.teamConsumeNum = teamConsumeNum;
    }

    /**
     * Prints every field, including the capitalised ones under their own names.
     */
    @Override
    public String toString() {
        return "EarnNowTotalFragmentModel{" +
                "income='" + income + '\'' +
                ", RefundmentAmount='" + RefundmentAmount + '\'' +
                ", incomeNum='" + incomeNum + '\'' +
                ", RefundmentCount='" + RefundmentCount + '\'' +
                ", saleNum='" + saleNum + '\'' +
                ", retrunIncome='" + retrunIncome + '\'' +
                ", teamConsumeNum='" + teamConsumeNum + '\'' +
                '}';
    }
}
