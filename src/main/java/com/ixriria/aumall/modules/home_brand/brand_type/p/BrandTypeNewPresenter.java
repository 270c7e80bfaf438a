/*
 * Runs two independent requests for BrandTypeNewView, each registered through addDisposable and
 * answered by a BaseObserver bound to the view. getBrandTypeNewData sends the inherited token and
 * passes the whole BaseModel to getBrandTypeNewDataSuccess. getHomeSearchLoop sends the given
 * position to the search carousel endpoint and forwards the BaseModel of strings to
 * getSearchLoopSuccess. Neither request unwraps getData, so the view reads both message and data
 * itself.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModel;
import com.ixriria.aumall.modules.home_brand.brand_type.v.BrandTypeNewView;

import java.util.List;

public class BrandTypeNewPresenter extends BasePresenter<BrandTypeNewView> {

    public BrandTypeNewPresenter(BrandTypeNewView baseView) {
        super(baseView);
    }

    public void  getBrandTypeNewData(){
        addDisposable(
                apiService.getBrandTypeNewData(token),
                new BaseObserver<BaseModel<List<BrandTypeNewModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<BrandTypeNewModel>> model) {
                        baseView.getBrandTypeNewDataSuccess(model);
                    }
                });
    }
    public void  getHomeSearchLoop(Integer position){
        addDisposable(
                apiService.getSearchCarousel(position),
                new BaseObserver<BaseModel<List<String>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<String>> model) {
                        baseView.getSearchLoopSuccess(model);
                    }
                });
    }
}
