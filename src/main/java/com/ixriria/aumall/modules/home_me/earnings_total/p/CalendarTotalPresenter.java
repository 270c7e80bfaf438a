/*
 * Requests calendar earnings for a given time and type, and passes the BaseModel-wrapped
 * CalendarTotalModel to CalendarTotalView. The request goes through apiService from BasePresenter.
 * The subscription is handed to addDisposable, so BasePresenter keeps it alongside its others.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;
import com.ixriria.aumall.modules.home_me.earnings_total.v.CalendarTotalView;
import com.ixriria.aumall.utils.SPUtils;

public class CalendarTotalPresenter extends BasePresenter<CalendarTotalView> {

    public CalendarTotalPresenter(CalendarTotalView baseView) {
        super(baseView);
    }

    public void getCalendarTotalData(String time,int type) {
        // When no token is stored or it is empty, an empty string is sent instead, so the request
        // still goes out.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if(TextUtils.isEmpty(token)){
            token="";
        }
        // Arguments go in the order time, then type, which is the reverse of
        // getNowTotalFragmentData.
        addDisposable(apiService
                .getCalendarTotalData(token,time,type), new BaseObserver<BaseModel<CalendarTotalModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CalendarTotalModel> totalModel) {
                // Only success is forwarded here; other outcomes are left to BaseObserver, which
                // is given the view.
                baseView.getCalendarTotalData(totalModel);
            }
        });
    }
}
