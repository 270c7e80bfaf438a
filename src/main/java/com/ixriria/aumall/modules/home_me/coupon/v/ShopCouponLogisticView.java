/*
 * Declares one optional callback for delivery data. BuyShopCouponRecordView declares the same
 * signature as abstract.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;

public interface ShopCouponLogisticView extends BaseView {
    default void checkDeliverSuccess(BaseModel<ShopCouponLogistic> model) {}
}
