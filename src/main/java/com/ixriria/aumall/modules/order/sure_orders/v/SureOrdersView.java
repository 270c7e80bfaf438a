/*
 * Lists the callbacks through which SureOrdersPresenter reports each successful response to the
 * order-confirmation screen. Each presenter request has exactly one matching method here.
 */
package com.ixriria.aumall.modules.order.sure_orders.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel;
import com.ixriria.aumall.modules.order.sure_orders.m.CanbuyGoods;
import com.ixriria.aumall.modules.order.sure_orders.m.CreateOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderCoinModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCoupon;
import com.ixriria.aumall.modules.order.sure_orders.m.RedMoneyDialogModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrdersModel;

import java.util.List;

public interface SureOrdersView extends BaseView {


    /**
     * Receives the unwrapped String, because the presenter strips the BaseModel and drops null
     * responses for this call.
     */
    void selectRedMoneySuccess(String data);

    /**
     * Also receives an unwrapped payload, after the same null filtering in the presenter.
     */
    void getRedMoneyDataSuccess(RedMoneyDialogModel data);

    void updateRepoListAtSureOrderSuccess(BaseModel<String> data);

    void queryPromotionTicketSuccess(BaseModel<List<PromotionTicketModel>> data);

    void queryUseableShopCardListSuccess(BaseModel<OrderShopCoupon> data);

    /**
     * The empty default body means implementers don't have to handle the shop-card goods list.
     */
    default void useableShopCardGoodsListSuccess(BaseModel<CanbuyGoods> data) {

    }

    void getMaobiDialogSuccess(BaseModel<OrderCoinModel> data);

    /**
     * Takes no arguments, because the presenter ignores the response body of this update.
     */
    void updateMaobiDialogSuccess();

    void selectedShopCardSuccess(BaseModel<String> data);


    void updateDeliverySuccess(BaseModel<String> data);

    void queryPromotionGiftSuccess(BaseModel<List<GiftGoodsModel>> data);

    void getOrdersInfoSuccess(BaseModel<SureOrdersModel> data);

    void submitOrdersDataSuccess(BaseModel<CreateOrdersModel> data);

    /**
     * isShowSure receives the isSure flag given to changeGiftData, and giftNum receives that
     * call's sortNums value.
     */
    void changeOrderGiftSuccess(BaseModel<List<GiftGoodsModel>> data, boolean isShowSure, Integer giftNum);

    void recoveryChangeGiftSuccess(BaseModel<String> data);
}
