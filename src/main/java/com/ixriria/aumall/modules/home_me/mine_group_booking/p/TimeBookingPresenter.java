/*
 * Loads three things for the screen behind TimeBookingView: a banner, a paged list filtered by
 * group type, and the activity rules. Each method reads the token and swaps a null or empty one
 * for an empty string. It then starts the service call through addDisposable and passes the raw
 * BaseModel to the matching TimeBookingView callback. The three requests share no state, so
 * callers may issue them in any order, and the view must cope with replies arriving in any order.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;
import com.ixriria.aumall.modules.home_me.mine_group_booking.v.TimeBookingView;
import com.ixriria.aumall.utils.SPUtils;

public class TimeBookingPresenter extends BasePresenter<TimeBookingView> {
    public TimeBookingPresenter(TimeBookingView baseView) {
        super(baseView);
    }

    public void  getTimeBookingBannerImage(){
        String token = SPUtils.getToken();
        // TextUtils.isEmpty is true for both null and "", so the service always receives a
        // non-null token. A user without a saved token sends "".
        token = TextUtils.isEmpty(token)?"":token;
        addDisposable(apiService.getTimeBookingBannerImage(token),new BaseObserver<BaseModel<TimeBookingModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TimeBookingModel> timeBookingModelBaseModel) {
                baseView.getTimeBookingBannerImageSuccess(timeBookingModelBaseModel);
            }
        });
    }

    public void  getTimeBookingList(Integer page,Integer groupType){
        String token = SPUtils.getToken();
        token = TextUtils.isEmpty(token)?"":token;
        // This service takes the page before the type, unlike the group booking list call.
        addDisposable(apiService.getTimeBookingList(token,page,groupType),new BaseObserver<BaseModel<BasePageModel<TimeBookingModelValue>>>(baseView) {
            @Override
            public void onSuccess( BaseModel<BasePageModel<TimeBookingModelValue>> timeBookingListModelBaseModel) {
                baseView.getTimeBookingList(timeBookingListModelBaseModel);
            }
        });
    }

    public void  getActivityRulesData(){
        String token = SPUtils.getToken();
        token = TextUtils.isEmpty(token)?"":token;
        // The second argument is the fixed string "group", so callers cannot ask for any other
        // rule set through this method.
        addDisposable(apiService.getActivityRulesData(token,"group"),new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> activityRulesModelBaseModel) {
                baseView.getActivityRulesData(activityRulesModelBaseModel);
            }
        });
    }
}
