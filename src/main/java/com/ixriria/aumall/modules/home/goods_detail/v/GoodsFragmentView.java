/*
 * Callbacks a goods fragment implements for promotion, coupon, goods detail, H5 detail, group,
 * brand, comment, warehouse and collection results. Unlike the activity contract, all fourteen
 * methods here are abstract, so every implementer must supply each one, even if it leaves some
 * empty.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.model.WareHouseModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponModel;

import java.util.List;

public interface GoodsFragmentView extends BaseView {
    void noticeTimesGoodsSuccess(BaseModel<String> model);

    /**
     * The promotion the user picked comes back with the response, so the view can tell which
     * selection this result belongs to.
     */
    void selectPromotionListSuccess(BaseModel<String> model, PromotionModel selectPromotionModel);

    void getPromotionListSuccess(BaseModel<List<PromotionModel>> model);

    void getTicketSuccess(BaseModel<String> model);

    void getCouponDetailItemSuccess(BaseModel<CouponDetailItemModel> model);

    void getGoodsDetailDataSuccess(BaseModel<GoodsDetailModel> model);

    void getGoodsDetailH5DataSuccess(BaseModel<String> model);

    void getGoodsGroupDialogListData(BaseModel<List<GroupGoodsDetailModel>> model);

    void getGoodsBrandListSuccess(BaseModel<List<BrandDetailModel>> model);

    void showSelectComments(BaseModel<GoodsSelectCommentsModel> model);

    void getWareHouseExplainListSuccess(BaseModel<List<WareHouseModel>> model);

    void collectionGoodsSuccess(BaseModel<String> model);

    void deleteCollectionSuccess(BaseModel<String> model);

    /**
     * Receives the coupons available for the goods as a list of CouponModel from the coupon
     * module.
     */
    void getCanTickList(BaseModel<List<CouponModel>> model);
}
