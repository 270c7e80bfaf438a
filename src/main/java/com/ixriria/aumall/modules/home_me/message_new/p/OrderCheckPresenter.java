/*
 * Loads an order-check message and confirms its delivery address for an OrderCheckView, each
 * through one apiService request registered with addDisposable. Only successful responses reach
 * the view.
 */
package com.ixriria.aumall.modules.home_me.message_new.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;
import com.ixriria.aumall.modules.home_me.message_new.v.OrderCheckView;

public class OrderCheckPresenter extends BasePresenter<OrderCheckView> {

    public OrderCheckPresenter(OrderCheckView baseView) {
        super(baseView);
    }

    /**
     * 获取订单确认消息数据
     *
     * @param orderNo
     */
    public void getOrderCheckMessage(String orderNo) {
        addDisposable(apiService.getOrderCheckMessage(orderNo), new BaseObserver<BaseModel<OrderCheckModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderCheckModel> userModelBaseModel) {
                // Only the unwrapped data is passed on, not the BaseModel wrapper.
                baseView.getOrderCheckMsgSuccess(userModelBaseModel.getData());
            }
        });
    }

    /**
     * 订单消息，确认地址问题
     * @param orderNo
     */
    public void confirmAddress(String orderNo) {
        addDisposable(apiService.confirmAddress(orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> userModelBaseModel) {
                // The response body is ignored; the view is only told that the confirmation
                // succeeded.
                baseView.confirmAddressSuccess();
            }
        });
    }
}
