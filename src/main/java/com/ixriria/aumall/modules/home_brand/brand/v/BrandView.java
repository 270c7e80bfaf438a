/*
 * Callbacks through which a presenter hands the view a full brand list or one page of brand search
 * results.
 */
package com.ixriria.aumall.modules.home_brand.brand.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;

import java.util.List;

public interface BrandView extends BaseView{
    void getBrandList(BaseModel<List<BrandModel>> baseModel);

    void searchBrandList(BaseModel<BasePageModel<BrandModel>> baseModel);
}
