/*
 * Sends three network requests through the inherited apiService and forwards each successful
 * result unchanged to the matching FuliGoodsView callback. Each method first reads the stored
 * token and substitutes an empty string when it is missing, so the request is still sent without
 * one. Subscriptions are registered with addDisposable. Only onSuccess is overridden, so failures
 * are left to BaseObserver.
 */
package com.ixriria.aumall.modules.fuli_goods.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliBannerModel;
import com.ixriria.aumall.modules.fuli_goods.v.FuliGoodsView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.utils.SPUtils;

public class FuliGoodsPresenter extends BasePresenter<FuliGoodsView> {

    public FuliGoodsPresenter(FuliGoodsView view) {
        super(view);
    }


    public void getFuliGoodsList(Integer page,Integer limit) {
        // Reads the "token" key through SPUtils.getInstance with the application context, while
        // the other two methods call SPUtils.getToken. All three fall back to "" when the result
        // is empty.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // page and limit are passed to getFuliList as given, with no range or null check.
        addDisposable(apiService.getFuliList(token,page, limit), new BaseObserver<BaseModel<BasePageModel<FuLiGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<FuLiGoodsModel>> basePageModelBaseModel) {
                baseView.getFuliGoodsListSuccess(basePageModelBaseModel);
            }
        });
    }


    public void getPhotoList(){

        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getFuliBannerTypeData(token), new BaseObserver<BaseModel<FuliBannerModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<FuliBannerModel> homePhotoModelBaseModel) {
                baseView.getPhotoListDataSuccess(homePhotoModelBaseModel);
            }
        });
    }


    public void getActivityRulesData() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getActivityRulesData(token, "willSell"), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> model) {
                baseView.getActivityRulesData(model);
            }
        });
    }
}
