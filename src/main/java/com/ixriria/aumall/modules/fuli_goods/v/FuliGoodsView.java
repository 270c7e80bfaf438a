/*
 * Defines the success callbacks the presenter invokes: activity rules, one page of goods inside a
 * BasePageModel, and the banner-and-type payload. Each receives the whole BaseModel wrapper, so
 * the implementer unwraps getData itself.
 */
package com.ixriria.aumall.modules.fuli_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliBannerModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;

public interface FuliGoodsView extends BaseView {

    void getActivityRulesData(BaseModel<ActivityRulesModel> model);

    void getFuliGoodsListSuccess(BaseModel<BasePageModel<FuLiGoodsModel>> basePageModelBaseModel);

    void getPhotoListDataSuccess(BaseModel<FuliBannerModel> homePhotoModelBaseModel);
}
