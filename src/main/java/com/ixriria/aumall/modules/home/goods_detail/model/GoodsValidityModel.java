/*
 * Carries one item's delivery time, effective time, item number, name, count and a formatGudgment
 * code as plain serializable fields with accessors; only the count getter substitutes a default
 * for a missing value.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

public class GoodsValidityModel implements Serializable {
    private String deliverTime;
    private String effectiveTime;
    private String itemNo;
    private String name;
    private Integer nums;
    private Integer formatGudgment;

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNums() {
        // A null count reads as 0, so callers can unbox the result without a null check;
        // setNums(null) still stores null, and only this getter hides it.
        return nums == null ? 0 : nums;
    }

    public void setNums(Integer nums) {
        this.nums = nums;
    }

    public Integer getFormatGudgment() {
        return formatGudgment;
    }

    public void setFormatGudgment(Integer formatGudgment) {
        this.formatGudgment = formatGudgment;
    }
}
