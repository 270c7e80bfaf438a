/*
 * Redeems a shop coupon code: exchangeCoupon sends the code through apiService.exchangeShopCoupon,
 * registers the request with addDisposable, and on success tells the view through
 * exchangeCouponSuccess.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ActivateShopcouponView;

public class ActivateShopcouponPresenter extends BasePresenter<ActivateShopcouponView> {
    public ActivateShopcouponPresenter(ActivateShopcouponView view) {
        super(view);
    }

    public void exchangeCoupon(String code) {
        addDisposable(apiService.exchangeShopCoupon(code), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The String body of the response is not read; the view only learns that the
                // exchange succeeded.
                baseView.exchangeCouponSuccess();
            }
        });
    }
}
