/*
 * Callbacks a goods detail screen implements to receive results for goods detail, live check, push
 * type, attribute change, cart, order, virtual group and arrival notice requests, each as the
 * wrapped BaseModel response. The search loop and both collection callbacks have empty default
 * bodies, so an implementer only overrides those it needs, while the other eight must be supplied.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PushTypeModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;

import java.util.List;

public interface GoodsDetailActivityView extends BaseView {
    void getGoodsDetailDataSuccess(BaseModel<AppGoodsFinalModel> model);

    void checkIsGoodsInLiveSuccess(BaseModel<LiveListModel> model);

    void getPushTypeInfoSuccess(BaseModel<PushTypeModel> model);

    void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> model);

    /**
     * Adding to the cart and creating orders both report back with a CreateOrderSuccessModel.
     */
    void addShopCarSuccess(BaseModel<CreateOrderSuccessModel> model);

    void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model);

    void virtualGroupSuccess(BaseModel<String> model);

    void setArrivalNotice(BaseModel<String> model);

    default void getSearchLoopSuccess(BaseModel<List<String>> model) {

    }

    default void collectionGoodsSuccess(BaseModel<String> model) {

    }

    default void deleteCollectionSuccess(BaseModel<String> model) {

    }
}
