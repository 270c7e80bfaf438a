/*
 * Callbacks through which PointGoodsPresenter delivers its three results to the screen: the paged
 * goods list, the photo list and the activity rules. Each is passed still wrapped in BaseModel.
 */
package com.ixriria.aumall.modules.home_me.points_manager.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;

import java.util.List;

public interface PointGoodsView extends BaseView {

    void getPointGoodsListSuccess(BaseModel<BasePageModel<PointGoodsModel>> model);

    void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model);

    void getActivityRulesData(BaseModel<ActivityRulesModel> model);
}
