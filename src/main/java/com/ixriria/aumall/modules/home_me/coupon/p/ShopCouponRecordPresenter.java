/*
 * Serves the shopping-voucher purchase records: a paged order list plus delete, receipt
 * confirmation, delivery check and refund on a single order. Each is one apiService request
 * registered through addDisposable, with no state kept in the presenter between calls.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponRecordView;

/**
 * Each action takes the order number, or for the list the page, as given and passes the server
 * result straight to the matching BuyShopCouponRecordView callback.
 */
public class ShopCouponRecordPresenter extends BasePresenter<BuyShopCouponRecordView> {
    public ShopCouponRecordPresenter(BuyShopCouponRecordView view) {
        super(view);
    }


    public void getShoppingCouponList(Integer page) {
        // Only the page is sent; no page size goes with this request.
        addDisposable(apiService.getShoppingOrderList(page), new BaseObserver<BaseModel<BasePageModel<ShoppingOrderListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<ShoppingOrderListModel>> model) {
                // The paged reply goes to the view whole; merging pages is left to the view.
                baseView.getShoppingOrderListSuccess(model);
            }
        });
    }

    /**
     * orderNo is sent as given and the reply is passed on whole.
     */
    public void deleteCoupon(String orderNo) {
        addDisposable(apiService.deleteShoppingCoupon(orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.deleteCouponSuccess(model);
            }
        });
    }

    public void confirmReceive(String orderNo) {
        addDisposable(apiService.confirmShoppingCoupon(orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The view callback is spelled confrimReceiveCouponSuccess and must be called by
                // that name.
                baseView.confrimReceiveCouponSuccess(model);
            }
        });
    }

    public void checkDeliver(String orderNo) {
        addDisposable(apiService.shoppingCouponCheckDelivery(orderNo), new BaseObserver<BaseModel<ShopCouponLogistic>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponLogistic> model) {

            }
        });
    }

    public void refundCoupon(String orderNo) {
        // The refund goes through returnOrderShoppingCoupon and is reported by the view callback
        // spelled refondCouponSuccess.
        addDisposable(apiService.returnOrderShoppingCoupon(orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.refondCouponSuccess(model);
            }
        });
    }
}
