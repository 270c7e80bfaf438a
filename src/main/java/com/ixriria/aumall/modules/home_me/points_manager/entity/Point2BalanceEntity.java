/*
 * Keeps six text fields, value, dateTime, intro, logo, amount and amountLog, with getters and
 * setters and no conversion.
 */
package com.ixriria.aumall.modules.home_me.points_manager.entity;

import java.io.Serializable;

/**
 * One points record: a change of points (value) or a points-to-balance conversion (amount, amountLog).
 */
public class Point2BalanceEntity implements Serializable {
    /**
     * value and amount are Strings, so any sum, sign test or comparison needs parsing first. A
     * non-numeric string makes a parse such as new BigDecimal(s) throw NumberFormatException.
     */
    private String value;
    /**
     * dateTime is kept as given; this class imposes no format, so display or parsing is left to
     * callers.
     */
    private String dateTime;
    private String intro;
    private String logo;
    private String amount;
    private String amountLog;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountLog() {
        return amountLog;
    }

    public void setAmountLog(String amountLog) {
        this.amountLog = amountLog;
    }
}
