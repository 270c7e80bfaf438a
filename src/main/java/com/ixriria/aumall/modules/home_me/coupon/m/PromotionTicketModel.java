/*
 * Extends CouponCenterModel with a ticket count and a ticket type.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

public class PromotionTicketModel extends CouponCenterModel {
    private Integer num;
    private Integer ticketType;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getTicketType() {
        // Maps an unset type to 0 so callers can unbox it; getNum has no such default and may
        // return null.
        return ticketType == null ? 0 : ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }
}
