/*
 * Callbacks for Points2BalancePresenter. One receives a page of the points-to-balance list; the
 * other receives a page of points detail whose BasePageModelChild also carries a
 * Map<String,Object>.
 */
package com.ixriria.aumall.modules.home_me.points_manager.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;

import java.util.Map;

public interface Points2BalanceView extends BaseView {
    void getBalanceOrDetailDataSuccess(BaseModel<BasePageModel<Point2BalanceEntity>> model);

    void getPointListSuccess(BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String,Object>>> model);

}
