/*
 * Callback contract for a coupon-claim screen: one method receives the coupon list and one
 * receives the result of claiming. Both must be implemented.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.GetCouponModel;

public interface GetCouponView extends BaseView {
    void getUserCouponListSuccess(BaseModel<GetCouponModel> response);

    void getTicketSuccess(BaseModel<String> response);
}
