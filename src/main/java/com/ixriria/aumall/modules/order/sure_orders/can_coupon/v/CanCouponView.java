/*
 * Callbacks through which the presenter delivers the available-coupon list and the result of
 * applying a chosen coupon.
 */
package com.ixriria.aumall.modules.order.sure_orders.can_coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.util.List;

public interface CanCouponView extends BaseView {

    void getCanCouponListData(BaseModel<List<CouponCenterModel>> listData);

    void selectedClickSuccess(BaseModel<String> listData);
}
