/*
 * Callback contract a coupon record screen implements to receive the results of its list, confirm,
 * refond, delete and delivery-check requests. Every method is abstract, so an implementer has to
 * handle all five outcomes.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel;

public interface BuyShopCouponRecordView extends BaseView {
    /**
     * Receives one page of order entries, wrapped first in the page envelope and then in the
     * shared response envelope.
     */
    void getShoppingOrderListSuccess(BaseModel<BasePageModel<ShoppingOrderListModel>> response);

    void confrimReceiveCouponSuccess(BaseModel<String> response);

    void refondCouponSuccess(BaseModel<String> response);

    void deleteCouponSuccess(BaseModel<String> response);

    void checkDeliverSuccess(BaseModel<ShopCouponLogistic> model);
}
