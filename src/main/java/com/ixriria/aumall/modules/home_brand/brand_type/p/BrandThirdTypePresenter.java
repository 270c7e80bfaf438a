/*
 * Fetches a list of BrandFirstModel items from apiService.getThirdBrandData and hands it to the
 * view. getThirdBrandDatas registers the request through addDisposable with a BaseObserver bound
 * to the view. On success only the unwrapped data list reaches
 * BrandThirdTypeView.getBrandDataSuccess, not the BaseModel wrapper. Every other outcome is left
 * to BaseObserver.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandFirstModel;
import com.ixriria.aumall.modules.home_brand.brand_type.v.BrandThirdTypeView;

import java.util.List;

public class BrandThirdTypePresenter extends BasePresenter<BrandThirdTypeView> {

    public BrandThirdTypePresenter(BrandThirdTypeView baseView) {
        super(baseView);
    }

    public void getThirdBrandDatas() {
        addDisposable(
                apiService.getThirdBrandData(),
                new BaseObserver<BaseModel<List<BrandFirstModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<BrandFirstModel>> brandFirstModelBaseModel) {
                        baseView.getBrandDataSuccess(brandFirstModelBaseModel.getData());
                    }
                });
    }
}
