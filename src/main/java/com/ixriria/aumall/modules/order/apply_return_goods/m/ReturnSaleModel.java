/*
 * Pairs a reason text with a check flag. check is a primitive boolean, so every new instance
 * starts unchecked (false) until setCheck is called.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.m;

import java.io.Serializable;

/**
 * A return reason the user may pick.
 */
public class ReturnSaleModel implements Serializable {

    private String reason;
    private boolean check;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
