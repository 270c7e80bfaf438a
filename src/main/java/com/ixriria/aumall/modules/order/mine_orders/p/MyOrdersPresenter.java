/*
 * Presenter for the order-list screen, where each public method sends one request through
 * apiService and hands the result back to the view. Every call is registered with addDisposable
 * and paired with a BaseObserver bound to baseView, whose onSuccess forwards the response
 * unchanged to the matching MyOrdersView callback. Requests are independent, and the presenter
 * keeps no state of its own beyond what it inherits. Most calls use the inherited token, while
 * cancelOrders reads the token fresh from SPUtils.
 */
package com.ixriria.aumall.modules.order.mine_orders.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.mine_orders.v.MyOrdersView;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.parentPresenter.LikeGoodsPresenter;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class MyOrdersPresenter extends LikeGoodsPresenter<MyOrdersView> {
    public MyOrdersPresenter(MyOrdersView baseView) {
        super(baseView);
    }


    /**
     * 带orderStatus的分页查询订单列表
     * @param page
     * @param orderStatus
     */
    public void getOrdersListData(final int page, String orderStatus) {
        // The status string goes after the page here, so the server filters the requested page by
        // that status.
        addDisposable(apiService.getOrdersList(token, page, orderStatus), new BaseObserver<BaseModel<BasePageModel<OrdersListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<OrdersListModel>> modelBaseModel) {
                baseView.getOrdersListData(modelBaseModel);
            }
        });
    }

    /**
     * The result goes to getGuessYourListSuccess, which MyOrdersView defines with an empty default
     * body, so a screen sees the ads only if it overrides that method.
     */
    @Override
    public void getGuessYourLikeAds(Integer queryType) {
        addDisposable(apiService.guessYouLikePic(queryType), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> baseEntity) {
                baseView.getGuessYourListSuccess(baseEntity);
            }
        });
    }

    /**
     * A type of -1 means no type filter and selects the two-argument overload. Any other value is
     * sent before the page, the reverse of the String overload. For example, getOrdersListData(2,
     * -1) calls getOrdersList(token, 2), while getOrdersListData(2, 3) calls getOrdersList(token,
     * 3, 2).
     */
    public void getOrdersListData(final int page, final int type) {
        if (type == -1) {
            addDisposable(apiService.getOrdersList(token, page), new BaseObserver<BaseModel<BasePageModel<OrdersListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<OrdersListModel>> modelBaseModel) {
                    baseView.getOrdersListData(modelBaseModel);
                }
            });
        } else {
            addDisposable(apiService.getOrdersList(token, type, page), new BaseObserver<BaseModel<BasePageModel<OrdersListModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<OrdersListModel>> modelBaseModel) {
                    baseView.getOrdersListData(modelBaseModel);
                }
            });
        }
    }

    /**
     * 取消订单
     * @param orderId
     * @param orderStatus
     */
    public void cancelOrders(Integer orderId, int orderStatus) {
        // A local token read from SPUtils at call time shadows the inherited field for this
        // request.
        String token = SPUtils.getToken();
        // A null or empty stored token becomes "", so the request never carries null.
        token = TextUtils.isEmpty(token) ? "" : token;

        addDisposable(apiService.cancelOrders(token, orderId, orderStatus), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.cancelOrdersSuccess(baseModel);
            }
        });
    }
    /**
     * 创建尾款支付订单
     */
    public void createOrderId(String orderNumber) {
        // Only the order number is sent, with no token argument.
        addDisposable(apiService.createOrdersForDeposit(orderNumber), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreateOrderSuccessModel> modelBaseModel) {
                baseView.createOrdersSuccess(modelBaseModel);
            }
        });
    }

    /**
     * 再次购买
     * @param orderNo
     */
    public void orderBuyAgain(final String  orderNo){
        // orderNo is final so the callback can pass it back with the item list, letting the view
        // confirm later through orderBuyAgainSubmit.
        addDisposable(apiService.orderBuyAgain(orderNo), new BaseObserver<BaseModel<List<OrderBuyAgainDialogModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<OrderBuyAgainDialogModel>> baseModel) {
                baseView.orderBuyAgain(baseModel, orderNo);
            }
        });
    }
    /**
     * 提交再次购买结果
     */
    public void orderBuyAgainSubmit(String orderNo){
        addDisposable(apiService.orderBuyAgainSubmit(orderNo), new BaseObserver<BaseModel<OrderBuyAgainModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderBuyAgainModel> baseModel) {
                baseView.orderBuyAgainSubmit(baseModel);
            }
        });
    }
}
