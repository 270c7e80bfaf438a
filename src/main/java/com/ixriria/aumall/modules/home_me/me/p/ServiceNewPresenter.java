/*
 * Loads the service page data for the stored user token and passes the wrapped CommonServiceModel
 * to ServiceNewView.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.m.CommonServiceModel;
import com.ixriria.aumall.modules.home_me.me.v.ServiceNewView;
import com.ixriria.aumall.utils.SPUtils;

public class ServiceNewPresenter extends BasePresenter<ServiceNewView> {

    public ServiceNewPresenter(ServiceNewView baseView) {
        super(baseView);
    }

    public void getServiceNewData(){
        // The token is read fresh on every call and passed on exactly as SPUtils returns it,
        // without the empty check that UploadWeixinPresenter applies.
        String token = SPUtils.getToken();
        addDisposable(apiService.getServiceNewData(token), new BaseObserver<BaseModel<CommonServiceModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommonServiceModel> data) {
                baseView.getServiceNewDataSuccess(data);
            }
        });
    }
}
