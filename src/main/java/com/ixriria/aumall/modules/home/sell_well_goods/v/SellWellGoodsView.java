/*
 * Callbacks that SellWellPresenter calls on success, one for each of its requests: image list,
 * paged goods list, add-to-cart, spec update and order creation. Each receives the whole BaseModel
 * envelope, so the implementer unwraps the data.
 */
package com.ixriria.aumall.modules.home.sell_well_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;

import java.util.List;

public interface SellWellGoodsView extends BaseView {

    void getImageUrlLists(BaseModel<List<SysPhotoModel>> baseModel);

    void getSellWellGoodsData(BaseModel<BasePageModel<SysAuGoods>> baseModel);

    void addShopCarSuccess(BaseModel<String> baseModel);

    void updateGoodsSpecSuccess(BaseModel<SysAuProducts> baseModel);

    void createOrdersSuccess(BaseModel<String> baseModel);
}
