/*
 * Paged response of coupon detail rows, extended with a coupon summary object and two counts.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import com.ixriria.aumall.base.BasePageModel;

public class BaseCouponDetailModel extends BasePageModel<CouponDetailModel> {
    private CouponCenterModel appTicketExtraVO;
    /**
     * Both counts are primitive ints, so they read 0 until set, unlike appTicketExtraVO, which
     * reads null.
     */
    private int handOutCount;
    //已领用次数
    private int userdCount;

    public CouponCenterModel getAppTicketExtraVO() {
        return appTicketExtraVO;
    }

    public void setAppTicketExtraVO(CouponCenterModel appTicketExtraVO) {
        this.appTicketExtraVO = appTicketExtraVO;
    }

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
}
