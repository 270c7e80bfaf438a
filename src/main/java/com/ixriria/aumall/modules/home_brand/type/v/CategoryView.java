/*
 * Callbacks a category screen implements to receive CategoryPresenter results; each gets the full
 * BaseModel response, and both category requests arrive through getCategorySuccess.
 */
package com.ixriria.aumall.modules.home_brand.type.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;

import java.util.List;

public interface CategoryView extends BaseView {

    /**
     * 获取分类成功
     */
    void getCategorySuccess(BaseModel<List<CategoryModel>> model);

    /**
     * 获取分类下商品列表
     */
    void getCateGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> model);


}
