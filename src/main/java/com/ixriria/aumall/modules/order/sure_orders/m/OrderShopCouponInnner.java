/*
 * A plain serializable holder of one coupon or activity entry: an account id, several display
 * strings, an amount and three int codes. Setters store values as given.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderShopCouponInnner implements Serializable {

    /**
     * Boxed, so null when absent, unlike the int fields below.
     */
    private Integer accountId;
    private String activityName;
    private String activityTitle;
    private String moneyTitle;
    /**
     * BigDecimal. Compare amounts with compareTo, because equals also compares scale.
     */
    private BigDecimal useAmount;
    private String btnTitle;
    /**
     * A primitive int defaults to 0 when never set, so an absent value cannot be told apart from
     * an explicit 0. The same holds for status and type.
     */
    private int btnStatus;
    private int status;
    private int type;
    /**
     * The field and its getter and setter share this spelling. Renaming only some of them breaks
     * the accessor pair.
     */
    private String disabedTitle;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getMoneyTitle() {
        return moneyTitle;
    }

    public void setMoneyTitle(String moneyTitle) {
        this.moneyTitle = moneyTitle;
    }

    public BigDecimal getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(BigDecimal useAmount) {
        this.useAmount = useAmount;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public int getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisabedTitle() {
        return disabedTitle;
    }

    public void setDisabedTitle(String disabedTitle) {
        this.disabedTitle = disabedTitle;
    }
}
