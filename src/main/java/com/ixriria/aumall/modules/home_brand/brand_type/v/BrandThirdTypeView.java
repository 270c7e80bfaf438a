/*
 * Callback for BrandThirdTypePresenter, receiving the unwrapped BrandFirstModel list after a
 * successful fetch.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.v;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandFirstModel;

import java.util.List;

public interface BrandThirdTypeView extends BaseView {

    void getBrandDataSuccess(List<BrandFirstModel> brandData);
}
