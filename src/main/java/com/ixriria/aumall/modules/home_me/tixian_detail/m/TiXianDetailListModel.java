/*
 * Holds one withdrawal record: its id, time, amount, fee and status text. It is also the reply
 * type of the withdrawal submit. Amount and fee are kept as the strings the server sent, so they
 * are shown as they are and nothing here parses or rounds them.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.m;

import java.io.Serializable;

/**
 * One withdrawal record.
 */
public class TiXianDetailListModel implements Serializable {
    /**
     * Boxed and null when the reply omits it; read it as an Integer rather than unboxing it to
     * int.
     */
    private Integer withdrawId;
    private String time;
    private String amount;
    private String serviceCharge;
    private String statusStr;

    public Integer getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(Integer withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
