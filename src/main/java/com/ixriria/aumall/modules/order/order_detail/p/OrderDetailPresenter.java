/*
 * Turns view requests about an order into server calls. Each public method starts one apiService
 * request and registers it through addDisposable with a BaseObserver bound to the view; on
 * success, that observer passes the whole BaseModel response to the view's matching callback. The
 * presenter keeps no state beyond the inherited view, and its methods don't depend on each other's
 * call order. Only the detail and cancel calls send the stored token.
 */
package com.ixriria.aumall.modules.order.order_detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderDetailModel;
import com.ixriria.aumall.modules.order.order_detail.v.OrderDetailView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(OrderDetailView baseView) {
        super(baseView);
    }

    /**
     * Reads the token on every call, so a token saved after the presenter was built is still
     * picked up.
     */
    public void getOrderDetailData(int id) {
        String token = SPUtils.getToken();
        // TextUtils.isEmpty is true for both null and an empty string, so a missing token is sent
        // as an empty string and the request never receives null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getOrderDetailInfo(token, id), new BaseObserver<BaseModel<OrderDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderDetailModel> orderModelBaseModel) {
                // Passes the response wrapper as is, so the view must take the OrderDetailModel
                // out of it.
                baseView.getOrderDetailData(orderModelBaseModel);
            }
        });
    }

    /**
     * The map argument is already a string and is forwarded untouched, and no token is added here.
     */
    public void orderBuyAgain(String map) {
        addDisposable(apiService.orderBuyAgain(map), new BaseObserver<BaseModel<List<OrderBuyAgainDialogModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<OrderBuyAgainDialogModel>> baseModelBaseModel) {
                baseView.orderBuyAgain(baseModelBaseModel);
            }
        });
    }


    public void createOrderId(String map) {
        addDisposable(apiService.createOrdersForDeposit(map), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                baseView.createOrdersSuccess(model);
            }
        });
    }

    public void orderBuyAgainSubmit(String map) {
        addDisposable(apiService.orderBuyAgainSubmit(map), new BaseObserver<BaseModel<OrderBuyAgainModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderBuyAgainModel> model) {
                baseView.orderBuyAgainSubmit(model);
            }
        });
    }

    /**
     * id and isAgreed are forwarded unchanged without any check, and the token handling matches
     * getOrderDetailData.
     */
    public void cancelOrders(Integer id, int isAgreed) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.cancelOrders(token, id, isAgreed), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.cancelOrdersSuccess(model);
            }
        });
    }
}
