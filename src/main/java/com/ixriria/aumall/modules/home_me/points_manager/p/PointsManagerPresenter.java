/*
 * Sends two points requests through apiService, each with the token read from shared preferences,
 * and passes each successful reply unchanged to the matching PointMangerView callback. Each
 * request is registered with addDisposable together with a BaseObserver tied to the same view, so
 * only success is handled here and failures go through that observer.
 */
package com.ixriria.aumall.modules.home_me.points_manager.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointsManagerEntity;
import com.ixriria.aumall.modules.home_me.points_manager.v.PointMangerView;
import com.ixriria.aumall.utils.SPUtils;

public class PointsManagerPresenter extends BasePresenter<PointMangerView> {


    public PointsManagerPresenter(PointMangerView baseView) {
        super(baseView);
    }

    public void getPointsManagerData(){
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        // A missing or empty token is sent as an empty string, not null, so the call is still made
        // with a defined value.
        if (TextUtils.isEmpty(token)){
            token = "";
        }

        addDisposable(apiService.getPointsManagerData(token),new BaseObserver<BaseModel<PointsManagerEntity>>(baseView){
            @Override
            public void onSuccess(BaseModel<PointsManagerEntity> pointsManagerEntityBaseModel) {
                baseView.getPointMangerDataSuccess(pointsManagerEntityBaseModel);
            }
        });
    }

    /**
     * pointVal is passed on as given; no check of its format or amount is made here.
     */
    public void points2Balance(String pointVal){
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)){
            token = "";
        }
        // The view gets the whole response wrapper, so unwrapping its data and checking its status
        // is left to the view.
        addDisposable(apiService.points2Balance(token,pointVal),new BaseObserver<BaseModel<String>>(baseView){
            @Override
            public void onSuccess(BaseModel<String> pointsManagerEntityBaseModel) {
                baseView.points2Balance(pointsManagerEntityBaseModel);
            }
        });
    }
}
