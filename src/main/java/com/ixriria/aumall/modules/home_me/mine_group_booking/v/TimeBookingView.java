/*
 * Callbacks through which TimeBookingPresenter delivers its three independent replies: the banner
 * data, one page of the booking list, and the activity rules. Each receives the service's
 * BaseModel as is, so the implementer must check its contents before use.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;

public interface TimeBookingView extends BaseView {
    void getTimeBookingBannerImageSuccess(BaseModel<TimeBookingModel> timeBookingModelBaseModel);
    void getTimeBookingList(BaseModel<BasePageModel<TimeBookingModelValue>> timeBookingListModelBaseModel);
    void getActivityRulesData(BaseModel<ActivityRulesModel> activityRulesModelBaseModel);
}
