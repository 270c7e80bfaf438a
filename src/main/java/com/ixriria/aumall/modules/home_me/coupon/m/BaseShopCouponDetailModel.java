/*
 * Paged response of shop coupon receiver rows, extended with two counts and a
 * ShopCouponReceiverInner object.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import com.ixriria.aumall.base.BasePageModel;

public class BaseShopCouponDetailModel extends BasePageModel<ShopCouponReceiverModel> {
    /**
     * The counts are primitive ints and read 0 until set, while sppShoppingAccountVO stays null
     * until set.
     */
    private int handOutCount;
    //已领用次数
    private int userdCount;
    private ShopCouponReceiverInner sppShoppingAccountVO;

    public int getHandOutCount() {
        return handOutCount;
    }

    public void setHandOutCount(int handOutCount) {
        this.handOutCount = handOutCount;
    }

    public int getUserdCount() {
        return userdCount;
    }

    public void setUserdCount(int userdCount) {
        this.userdCount = userdCount;
    }

    public ShopCouponReceiverInner getSppShoppingAccountVO() {
        return sppShoppingAccountVO;
    }

    public void setSppShoppingAccountVO(ShopCouponReceiverInner sppShoppingAccountVO) {
        this.sppShoppingAccountVO = sppShoppingAccountVO;
    }
}
