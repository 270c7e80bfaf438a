/*
 * Loads and changes the personalization setting for a PersonRecommendView. Each method makes one
 * apiService call, registers it through addDisposable with a BaseObserver bound to the same view,
 * and reports only successes back.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.model.PersonRecommendModel;
import com.ixriria.aumall.modules.home_me.setting.view.PersonRecommendView;

/**
 * <p> 个性化
 */
public class PersonalRecommendPrezenter extends BasePresenter<PersonRecommendView> {

    public PersonalRecommendPrezenter(PersonRecommendView baseView) {
        super(baseView);
    }

    // 查询接口
    public void getPersonal() {
        addDisposable(apiService.queryPersonalization(), new BaseObserver<BaseModel<PersonRecommendModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonRecommendModel> baseModel) {
                // The BaseModel wrapper is unwrapped, so the view receives only the model from
                // getData().
                baseView.getPersonRecommendSuccess(baseModel.getData());
            }
        });
    }

    // 修改
    public void changePersonal(Integer status) {
        addDisposable(apiService.updatePersonalization(status), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                // The String payload of the update reply is ignored, and the view only hears that
                // the change succeeded.
                baseView.updatePersonalSuccess();
            }
        });
    }
}
