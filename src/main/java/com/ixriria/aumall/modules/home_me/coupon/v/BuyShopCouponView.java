/*
 * Declares success callbacks for loading purchasable coupons, two voucher checks, loading payment
 * methods and creating an order. Each defaults to a no-op, so an implementer overrides only the
 * ones its screen uses.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponOut;
import com.ixriria.aumall.modules.home_me.coupon.m.PaywayListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponOrderModel;

public interface BuyShopCouponView extends BaseView {
    default void getBuyShopCouponListSuccess(BaseModel<BuyShopCouponOut> response) {}

    default void checkShoppingVoucherSuccess(BaseModel<String> response) {}

    /**
     * Carries the total amount back as a string together with the payment method list.
     */
    default void getPaywayListSuccess(BaseModel<PaywayListModel> response, String totalAmount) {}

    default void createShoppingOrderSuccess(BaseModel<ShopCouponOrderModel> response) {}

    /**
     * A separate callback from checkShoppingVoucherSuccess, so an implementer can tell the two
     * check paths apart.
     */
    default void checkShoppingVoucherSuccessAll(BaseModel<String> response) {}
}
