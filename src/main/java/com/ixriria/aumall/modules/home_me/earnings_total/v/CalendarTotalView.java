/*
 * Callback through which CalendarTotalPresenter delivers the wrapped calendar earnings result to
 * its screen.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;

public interface CalendarTotalView extends BaseView {
    void getCalendarTotalData(BaseModel<CalendarTotalModel> baseModel);
}
