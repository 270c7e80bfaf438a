/*
 * Fetches delivery tracking for a shopping-voucher order by its order number and hands the
 * ShopCouponLogistic reply to the view; each call is one request and nothing is kept between
 * calls.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponLogisticView;

/**
 * 购物券物流
 */
public class ShopCouponLogisticPresenter extends BasePresenter<ShopCouponLogisticView> {

    public ShopCouponLogisticPresenter(ShopCouponLogisticView view) {
        super(view);
    }

    public void checkDeliver(String orderNumber) {
        addDisposable(apiService.shoppingCouponCheckDelivery(orderNumber), new BaseObserver<BaseModel<ShopCouponLogistic>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponLogistic> model) {
                // Only success reaches the view here; no error override is made.
                baseView.checkDeliverSuccess(model);
            }
        });
    }
}
