/*
 * Holds one recharge record: record number, amount and creation time. All three are Strings kept
 * exactly as received, so any sorting or sums on them need parsing first.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.m;

import java.io.Serializable;

public class RechargeRecordEntity implements Serializable {

    private String recordNo;
    private String amount;
    private String createTime;

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
