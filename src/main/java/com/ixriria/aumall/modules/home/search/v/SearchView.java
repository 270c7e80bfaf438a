/*
 * Callback contract through which a search screen's presenter delivers results: search and
 * recommended goods, guess-you-like data, hot and suggested keywords, promotion and gift lists,
 * price totals, cart additions and shipping exclusions. Every method has an empty default body, so
 * an implementing view overrides only the responses it handles.
 */
package com.ixriria.aumall.modules.home.search.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home_brand.type.m.KeyWordModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.coupon.m.MailNoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_me.coupon.m.TotalPriceModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;

import java.util.List;

public interface SearchView extends BaseView {

    default void getSearchRecommandGoodsList(BaseModel<List<SysAuGoods>> model){}

    default void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> model){}

    default void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> model){}

    default void getKeySearchRecomSuccess(BaseModel<List<String>> model){}

    default void getHotSearchWordSuccess(BaseModel<List<KeyWordModel>> model){}

    default void submitSuccess(BaseModel<String> model){}

    /**
     * The promotion and gift callbacks here receive bare lists rather than a BaseModel wrapper, so
     * no response code or message reaches them.
     */
    default void getGoodsCarGiftListSuccess(List<PromotionListModelNew> model){}

    default void onCheckTicketOrPresentSuccess(List<PromotionListModel> model){}

    default void onPromotiongivenListSuccess(List<GiftGoodsModel> data){}

    default void calTotalPriceSuccess(BaseModel<TotalPriceModel> data){}

    default void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model){}

    default void getKeyInfoSuccess(BaseModel<KeyWordModel> model){}

    /**
     * The failure twin of getKeyInfoSuccess, which also carries the error text for the view to
     * show.
     */
    default void getKeyInfoError(BaseModel<KeyWordModel> model, String errorMsg){}

    default void addShopCarSuccess(BaseModel<CreateOrderSuccessModel> model){}

    /**
     * The override marker shows BaseView already declares this callback; redeclaring it as default
     * gives search views an empty implementation.
     */
    @Override
    default void changeGiftListSuccess(BaseModel<String> model){}

    default void getNoMailDataSuccess(BaseModel<List<MailNoModel>> model){}
}
