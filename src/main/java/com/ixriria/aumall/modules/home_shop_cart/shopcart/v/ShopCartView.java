/*
 * Defines the callbacks the cart presenter invokes on the screen after each successful request, on
 * top of the inherited guess-you-like callbacks. Abstract methods must be implemented by every
 * cart view. The default methods are no-ops unless overridden, so a screen may ignore those
 * results.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithPromotionGeneralModel;
import com.ixriria.aumall.parentPresenter.LikeGoodsPresenter;

import java.util.List;
import java.util.Map;

public interface ShopCartView extends LikeGoodsPresenter.LikeGoodsCallView {
    /**
     * 获取购物车商品列表
     */
    void getShopCartGoodsList(BaseModel<ShopCartWithPromotionGeneralModel> shopCartModelBaseModel);

    /**
     * 创建订单
     */
    void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> createOrderSuccessModelBaseModel);

    /**
     * 删除购物车下的商品
     */
    void deleteShopCarGoods(BaseModel<String> stringResultModel);

    /**
     * 批量收藏
     */
    void collectionGoodsSuccess(BaseModel<String> data);

    /**
     * 购物车中更换商品属性
     */
    void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> attributeGoodsDialogModelBaseModel, Integer goodsId, Integer productId, Integer cartNum, String attributeValue);

    /**
     * 更新购物车商品选中状态
     */
    void updateShopCarStatusOrNum(BaseModel<String> stringResultModel);

    /**
     * 一键全选/取消全选
     */
    void checkAllOrCancel(BaseModel<String> resultMsgModelBaseModel);

    /**
     * Carries no response data, only the fact that changePromotion succeeded.
     */
    void onChangePromotionSuccess();

    default void changeAttrSuccess() {}

   /**
    * promotionId is the same value given to getGoodsCarGiftList, so the view can match the list to
    * its promotion.
    */
   default void getGoodsCarGiftListSuccess(List<PromotionListModelNew> giftModelList, Integer promotionId){}

    /**
     * Receives the room-filtered result, a map from string keys to item lists, in place of
     * getShopCartGoodsList when room ids are supplied.
     */
    void getLittleWarehouseSuccess(BaseModel<Map<String, List<ShopCartGoodsListModel>>> shopCartModelBaseModel);

    /**
     * Receives only the server's message text, not the response data.
     */
    void addRedemptGoodsSuccess(String msg);

    void deleteRedemptGoodsSuccess(String msg);

   default void deleteGoodsCarGiftListSuccess(BaseModel<String> stringBaseModel){}

    default void submitSuccess(BaseModel<String> stringBaseModel) {}
}
