/*
 * Callback contract between MyOrdersPresenter and the order-list screen, extending the liked-goods
 * callbacks. Implementers must provide the list, cancel and guessed-goods handlers. The ad,
 * deposit-order and buy-again handlers have empty default bodies, so a screen overrides only the
 * ones it uses.
 */
package com.ixriria.aumall.modules.order.mine_orders.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.parentPresenter.LikeGoodsPresenter;

import java.util.List;

public interface MyOrdersView extends LikeGoodsPresenter.LikeGoodsCallView {
    /**
     * Receives one page of orders from whichever getOrdersListData overload was called.
     */
    void getOrdersListData(BaseModel<BasePageModel<OrdersListModel>> modelBaseModel);

    void cancelOrdersSuccess(BaseModel<String> baseModel);

    @Override
    void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> listBaseModel);

    /**
     * Re-declared with an empty default, so order screens ignore ad results unless they override
     * this.
     */
    @Override
    default void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> guessYouLikeAdsBaseModel) {

    }

    default void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> baseModel) {

    }
    /**
     * orderNo is the same value that was passed to MyOrdersPresenter.orderBuyAgain, echoed back to
     * the view.
     */
    default void orderBuyAgain(BaseModel<List<OrderBuyAgainDialogModel>> baseModel,String orderNo) {

    }
    default void orderBuyAgainSubmit(BaseModel<OrderBuyAgainModel> baseModel) {

    }
}
