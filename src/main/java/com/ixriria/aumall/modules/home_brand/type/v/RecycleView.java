/*
 * Adds to CategoryView the callbacks that RecyclePresenter invokes for the photo set, the paged
 * tag goods and the guess-you-like goods, so one implementing screen receives all of them as whole
 * BaseModel responses.
 */
package com.ixriria.aumall.modules.home_brand.type.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;

import java.util.List;

public interface RecycleView extends CategoryView {

    /**
     * 集合内容
     */
    void getPhotoListData(BaseModel<List<SysPhotoModel>> model);

    /**
     * 分页获取商品
     */
    void getCateGoodsList(BaseModel<BasePageModel<SysAuGoods>> model);

    /**
     * 获取猜你喜欢的商品
     */
    void getGuessYourLikeGoodsList(BaseModel<List<SysAuGoods>> model);

}
