/*
 * Loads shipment tracking for an order number through apiService and passes the results to
 * MeLogisticsView. The two methods are independent: one fetches a single logistics record, the
 * other a list. Each unwraps getData() before calling the view, so the view never sees the
 * BaseModel envelope.
 */
package com.ixriria.aumall.modules.home_me.me.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.me.m.CommonLogisticsModel;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;
import com.ixriria.aumall.modules.home_me.me.v.MeLogisticsView;

public class MeLogisticsPresenter extends BasePresenter<MeLogisticsView> {
    public MeLogisticsPresenter(MeLogisticsView baseView) {
        super(baseView);
    }

    public void getLogisticByOrderNum(String orderNo) {
        addDisposable(apiService.getLogisticsByOrderNo(orderNo), new BaseObserver<BaseModel<CommonLogisticsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommonLogisticsModel> data) {
                baseView.getLogisticsByOrderNoSuscess(data.getData());
            }
        });
    }

    /**
     * Takes the same order number as getLogisticByOrderNum but asks the list endpoint, and reports
     * to a different view callback.
     */
    public void getLogisticsList(String orderNo) {
        addDisposable(apiService.getLogisticsList(orderNo), new BaseObserver<BaseModel<MeLogisticsListModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MeLogisticsListModel> data) {
                baseView.getLogisticsListSuccess(data.getData());
            }
        });
    }


}
