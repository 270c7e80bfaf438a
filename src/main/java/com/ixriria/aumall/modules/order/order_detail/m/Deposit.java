/*
 * Plain serializable bean for one entry of an order's deposit stage list: five text fields and an
 * Integer status, each null until its setter runs. It has no logic, and each getter returns
 * exactly what was last set.
 */
package com.ixriria.aumall.modules.order.order_detail.m;

import java.io.Serializable;

public class Deposit implements Serializable {
    private String startFinalPaymentInfo;
    private String endFinalPaymentInfo;
    private String stageTitle;
    private String stageContent;
    /**
     * The money value is kept as text, unlike the BigDecimal amounts on the order itself, so it
     * can be shown but not calculated with.
     */
    private String titleMoney;
    /**
     * Boxed, so a missing value stays null, and unboxing it to int without a null check throws
     * NullPointerException.
     */
    private Integer status;

    public String getStartFinalPaymentInfo() {
        return startFinalPaymentInfo;
    }

    public void setStartFinalPaymentInfo(String startFinalPaymentInfo) {
        this.startFinalPaymentInfo = startFinalPaymentInfo;
    }

    public String getEndFinalPaymentInfo() {
        return endFinalPaymentInfo;
    }

    public void setEndFinalPaymentInfo(String endFinalPaymentInfo) {
        this.endFinalPaymentInfo = endFinalPaymentInfo;
    }

    public String getStageTitle() {
        return stageTitle;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public String getStageContent() {
        return stageContent;
    }

    public void setStageContent(String stageContent) {
        this.stageContent = stageContent;
    }

    public String getTitleMoney() {
        return titleMoney;
    }

    public void setTitleMoney(String titleMoney) {
        this.titleMoney = titleMoney;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
