/*
 * Loads the time zone list without a token and passes it to the view.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.model.TimeZoneModel;
import com.ixriria.aumall.modules.home_me.setting.view.ChoiceTimeZoneView;

import java.util.List;

public class ChoiceTimeZonePresenter extends BasePresenter<ChoiceTimeZoneView> {
    public ChoiceTimeZonePresenter(ChoiceTimeZoneView baseView) {
        super(baseView);
    }

    public void getTimeZoneList() {
        addDisposable(apiService.getTimeZoneList(), new BaseObserver<BaseModel<List<TimeZoneModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TimeZoneModel>> model) {
                // A null model is dropped, and the view then gets no callback.
                if (model!=null){
                    baseView.getTimeZoneListSuccess(model);

                }
            }
        });
    }
}
