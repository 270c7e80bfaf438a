/*
 * Callback contract a screen implements to receive order results wrapped in BaseModel: the order
 * detail, a cancel result, the buy-again item list and the buy-again submit result.
 */
package com.ixriria.aumall.modules.order.order_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderDetailModel;

import java.util.List;

public interface OrderDetailView extends BaseView {
    void getOrderDetailData(BaseModel<OrderDetailModel> baseModel);

    void cancelOrdersSuccess(BaseModel<String> baseModel);

    void orderBuyAgain(BaseModel<List<OrderBuyAgainDialogModel>> model);

    void orderBuyAgainSubmit(BaseModel<OrderBuyAgainModel> baseModel);

    /**
     * Empty default, so implementers only override it when they handle order creation.
     */
    default void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model) {

    }
}
