package com.ixriria.aumall.modules.home_me.coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponRecordView;

/**
 * Each action takes the coupon id as given and passes the server result straight to the matching
 * BuyShopCouponRecordView callback.
 */
public class ShopCouponRecordPresenter extends BasePresenter<BuyShopCouponRecordView> {
    public ShopCouponRecordPresenter(BuyShopCouponRecordView view) {
        super(view);
    }


    public void getShoppingCouponList(Integer couponId) {
        // Only couponId is sent; no page number or page size goes with this request, even though
        // the result is a page model.
        addDisposable(apiService.getShoppingOrderList(couponId), new BaseObserver<BaseModel<BasePageModel<ShoppingOrderListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<ShoppingOrderListModel>> model) {
                baseView.getShoppingOrderListSuccess(model);
            }
        });
    }

    public void deleteCoupon(String couponId) {
        addDisposable(apiService.deleteShoppingCoupon(couponId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.deleteCouponSuccess(model);
            }
        });
    }

    public void confirmReceive(String couponId) {
        addDisposable(apiService.confirmShoppingCoupon(couponId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.confrimReceiveCouponSuccess(model);
            }
        });
    }

    public void checkDeliver(String couponId) {
        addDisposable(apiService.shoppingCouponCheckDelivery(couponId), new BaseObserver<BaseModel<ShopCouponLogistic>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponLogistic> model) {

            }
        });
    }

    public void refundCoupon(String couponId) {
        // A refund here calls returnOrderShoppingCoupon, and success goes to refondCouponSuccess.
        addDisposable(apiService.returnOrderShoppingCoupon(couponId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.refondCouponSuccess(model);
            }
        });
    }
}
