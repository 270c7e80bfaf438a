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

    /**
     * type is passed through unchanged, and the whole response wrapper goes to the view.
     */
    public void getBuyShopCouponList(int type) {
        addDisposable(apiService.getBuyShopCouponList(type), new BaseObserver<BaseModel<BuyShopCouponOut>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BuyShopCouponOut> m) {
                baseView.getBuyShopCouponListSuccess(m);
            }
        });
    }

    /**
     * All four arguments pass straight through in the same order. Nulls are not filtered here.
     */
    public void checkShoppingVoucher(Integer id, Integer activityId, Integer isChoose, Integer num) {
        addDisposable(apiService.checkShoppingVoucher(id, activityId, isChoose, num), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.checkShoppingVoucherSuccess(m);
            }
        });
    }

    /**
     * Reports through checkShoppingVoucherSuccessAll, not checkShoppingVoucherSuccess, so the view
     * can tell a select-all result from a single toggle.
     */
    public void selectAll(Integer activityId, Integer isChoose) {
        addDisposable(apiService.checkShoppingVoucherSelectAll(activityId, isChoose), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> m) {
                baseView.checkShoppingVoucherSuccessAll(m);
            }
        });
    }

    public void createOrder(Integer id, Integer num) {
        // The service takes num before id, the reverse of this method's parameters. Swapping them
        // would send the quantity as the id.
        addDisposable(apiService.createShoppingOrder(num, id), new BaseObserver<BaseModel<ShopCouponOrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponOrderModel> m) {
                baseView.createShoppingOrderSuccess(m);
            }
        });
    }
}
