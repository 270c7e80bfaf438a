/*
 * Loads the data of the flash-sale page: the list of time slots, one page of goods for a slot, and
 * the activity rules. Each method starts one request through the inherited apiService and
 * addDisposable, and on success hands the whole BaseModel to the matching TimesGoodsView callback
 * unchanged. The reminder call is inherited from TimesGoodsParentPresenter.
 */
package com.ixriria.aumall.modules.time_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.model.TimesModel;
import com.ixriria.aumall.modules.time_goods.v.TimesGoodsView;

import java.util.List;

public class TimesGoodsPresenter extends TimesGoodsParentPresenter {

    public TimesGoodsPresenter(TimesGoodsView view) {
        super(view);
    }

    //限时购时间段
    public void getTimesTitleData() {
        addDisposable(apiService.getTimesTitleData(token), new BaseObserver<BaseModel<List<TimesModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TimesModel>> model) {
                baseView.getTimeTitlesDataSuccess(model);
            }
        });
    }

    //某时间段的商品
    public void getFuliGoodsList(int page, String startTime) {
        // page and startTime go to the server as given, with no range check here, and the answer
        // reaches the view through getTimesGoodsList.
        addDisposable(apiService.getTimesGoodsList(token, page, startTime), new BaseObserver<BaseModel<BasePageModel<TimesGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<TimesGoodsModel>> model) {
                baseView.getTimesGoodsList(model);
            }
        });
    }

    //活动规则
    public void getActivityRulesData() {
        // Sends the fixed string "times" with the token; only onSuccess is overridden, so other
        // outcomes are left to BaseObserver.
        addDisposable(apiService.getActivityRulesData(token, "times"), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> model) {
                baseView.getActivityRulesData(model);
            }
        });
    }
}
