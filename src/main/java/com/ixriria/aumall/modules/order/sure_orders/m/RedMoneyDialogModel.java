/*
 * A plain serializable holder of an image string, a total amount and a deduction text for one
 * dialog.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedMoneyDialogModel implements Serializable {

    private String img;
    /**
     * BigDecimal, so compare with compareTo rather than equals.
     */
    private BigDecimal totalMoney;
    /**
     * Display text, kept separate from totalMoney. Nothing here derives one from the other.
     */
    private String deductionTitle;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDeductionTitle() {
        return deductionTitle;
    }

    public void setDeductionTitle(String deductionTitle) {
        this.deductionTitle = deductionTitle;
    }
}
