/*
 * Receives the successful responses that BrandGoodsPresenter forwards, one method per kind of
 * request. Each method is a default no-op, so an implementing screen overrides only the results it
 * asks for, and a response that arrives at an unoverridden method is dropped.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.util.Map;

public interface BrandGoodsView extends BaseView {
    default void getBrandModel(BaseModel<BrandModel> model) {

    }
    default void getBrandGoodsListData(BaseModel<BasePageModelChild<SysAuGoods,BrandModel>> model){

    }
    default void getThirdBrandGoodsListData(BaseModel<BasePageModel<SysAuGoods>> model){

    }
    default void shareGoodsSuccess(BaseModel<ShareModel> model) {

    }
    default void createShareSuccess(BaseModel<Map<String, Object>> model) {

    }

    default void getBrandTopDataSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {

    }

    default void careOrCancelSuccess(BaseModel<Integer> model) {

    }

    default void likeSaveSuccess(BaseModel<LikeNumModel> model) {

    }
}
