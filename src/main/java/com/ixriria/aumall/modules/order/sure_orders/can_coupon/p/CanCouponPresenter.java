/*
 * Sends the two coupon requests for CanCouponActivity through the inherited apiService and token.
 * Each successful response goes to the matching CanCouponView callback. Each call is registered
 * with addDisposable, and other outcomes are left to the BaseObserver built with the view.
 */
package com.ixriria.aumall.modules.order.sure_orders.can_coupon.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.order.sure_orders.can_coupon.v.CanCouponView;

import java.util.List;

public class CanCouponPresenter extends BasePresenter<CanCouponView> {

    public CanCouponPresenter(CanCouponView baseView) {
        super(baseView);
    }

    public void getCanCouponList(String orderNo) {
        addDisposable(apiService.getCanCouponList(token, orderNo), new BaseObserver<BaseModel<List<CouponCenterModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CouponCenterModel>> canCouponList) {
                baseView.getCanCouponListData(canCouponList);
            }
        });
    }

    /**
     * 选择优惠券
     */
    public void selectedClick(String ticketId, String orderNo) {
        // The request takes the order number before the ticket id, the reverse of this method's
        // parameter order.
        addDisposable(apiService.selectedClick(token, orderNo,ticketId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> cartNums) {
                baseView.selectedClickSuccess(cartNums);
            }
        });
    }
}
