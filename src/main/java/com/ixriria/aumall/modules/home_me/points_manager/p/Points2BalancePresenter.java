/*
 * Loads two paged lists for a points screen, the points-to-balance list and the points detail
 * list, and passes each to its own Points2BalanceView callback. Both methods read the token when
 * called, start the request via apiService and register it with addDisposable. The detail response
 * arrives as BasePageModelChild, which carries a Map<String,Object> next to the
 * Point2BalanceEntity rows.
 */
package com.ixriria.aumall.modules.home_me.points_manager.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.modules.home_me.points_manager.v.Points2BalanceView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.Map;

public class Points2BalancePresenter extends BasePresenter<Points2BalanceView> {

    public Points2BalancePresenter(Points2BalanceView baseView) {
        super(baseView);
    }

    /**
     * page goes straight to the service. The presenter keeps no paging state, so the caller must
     * track which page to ask for next.
     */
    public void getBalanceData(int page) {
        String token = SPUtils.getToken();
        addDisposable(apiService.points2BalanceList(token, page), new BaseObserver<BaseModel<BasePageModel<Point2BalanceEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<Point2BalanceEntity>> model) {
                baseView.getBalanceOrDetailDataSuccess(model);
            }
        });
    }

    public void getPointsDetailData(int page) {
        String token = SPUtils.getToken();
        addDisposable(apiService.getPointDetailData(token, page), new BaseObserver<BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String,Object>>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String,Object>>> model) {
                baseView.getPointListSuccess(model);
            }
        });
    }
}
