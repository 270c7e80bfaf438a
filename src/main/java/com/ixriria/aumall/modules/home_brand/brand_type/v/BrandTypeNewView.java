/*
 * Callbacks for BrandTypeNewPresenter; both receive the full BaseModel response, so implementers
 * unwrap the data themselves.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModel;

import java.util.List;

public interface BrandTypeNewView extends BaseView {

    void getBrandTypeNewDataSuccess(BaseModel<List<BrandTypeNewModel>> data);
    void getSearchLoopSuccess(BaseModel<List<String>> data);
}
