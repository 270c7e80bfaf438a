/*
 * Drives the buy-shop-coupon screen through four requests: loading the coupon list, checking one
 * voucher, checking all vouchers and creating an order. Each method hands its call to
 * addDisposable with a BaseObserver whose onSuccess passes the whole BaseModel wrapper to a
 * matching view callback, leaving the view to read the payload.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponOut;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponOrderModel;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponView;

public class BuyShopCouponPresenter extends BasePresenter<BuyShopCouponView> {

    public BuyShopCouponPresenter(BuyShopCouponView view) {
        super(view);
    }

    public void getBuyShopCouponList(int type) {
        addDisposable(apiService.getBuyShopCouponList(type), new BaseObserver<BaseModel<BuyShopCouponOut>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BuyShopCouponOut> m) {
                baseView.getBuyShopCouponListSuccess(m);
            }
        });
    }

    public void checkShoppingVoucher(Integer activityId, Integer num, Integer status, Integer type) {
        // Arguments go to the service in the same order as this method's parameters; the response
        // is given to the view unchanged.
        addDisposable(apiService.checkShoppingVoucher(activityId, num, status, type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.checkShoppingVoucherSuccess(m);
            }
        });
    }

    public void selectAll(Integer status, Integer type) {
        // Uses a separate view callback from checkShoppingVoucher, so the view can tell a
        // select-all response from a single-item one.
        addDisposable(apiService.checkShoppingVoucherSelectAll(status, type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.checkShoppingVoucherSuccessAll(m);
            }
        });
    }

    public void createOrder(Integer type, Integer addressId) {
        // The service takes addressId before type, the reverse of this method's parameters.
        // Swapping them would send the type as the address id.
        addDisposable(apiService.createShoppingOrder(addressId, type), new BaseObserver<BaseModel<ShopCouponOrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponOrderModel> m) {
                // The order model arrives still wrapped in BaseModel.
                baseView.createShoppingOrderSuccess(m);
            }
        });
    }
}
