/*
 * Issues the brand API requests for a BrandView and passes each successful response to the
 * matching view callback. Each request is registered through addDisposable with a BaseObserver
 * built on the view. Only onSuccess is handled here, so other outcomes are left to BaseObserver.
 */
package com.ixriria.aumall.modules.home_brand.brand.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand.v.BrandView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;
import java.util.Map;

public class BrandPresenter extends BasePresenter<BrandView> {

    public BrandPresenter(BrandView baseView) {
        super(baseView);
    }

    public void getBrandListSuccess() {
        addDisposable(apiService.getBrandList(), new BaseObserver<BaseModel<List<BrandModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<BrandModel>> listModelBaseModel) {
                baseView.getBrandList(listModelBaseModel);
            }
        });
    }

    public void searchBrandList(Map<String, Object> options) {
        String token = SPUtils.getToken();
        // A missing or empty stored token is sent as an empty string, so the search request always
        // gets a non-null token argument.
        if(TextUtils.isEmpty(token)){
            token = "";
        }
        addDisposable(apiService.searchBrandList(token, options), new BaseObserver<BaseModel<BasePageModel<BrandModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<BrandModel>> basePageModelBaseModel) {
                baseView.searchBrandList(basePageModelBaseModel);
            }
        });
    }

}
