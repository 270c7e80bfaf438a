/*
 * Callbacks the points presenter uses to hand back the points summary and the result of turning
 * points into balance.
 */
package com.ixriria.aumall.modules.home_me.points_manager.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointsManagerEntity;

public interface PointMangerView extends BaseView {

    void getPointMangerDataSuccess(BaseModel<PointsManagerEntity> entityBaseModel);

    void points2Balance(BaseModel<String> stringBaseModel);
}
