/*
 * Declares the three callbacks through which JuHuaSuanPresenter returns its replies; each one gets
 * the full BaseModel wrapper rather than the unwrapped data.
 */
package com.ixriria.aumall.modules.Juhuasuan.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;

import java.util.List;

/**
 * Callbacks of JuHuaSuanPresenter: the goods page, the activity rules and the banner pictures.
 */
public interface JuHuaSuanView extends BaseView {

    /**
     * Called with the wrapper for the page number the presenter was given; the presenter does not
     * check it first.
     */
    void getJuhuaSuanListSuccess(BaseModel<BasePageModel<SysAuGoods>> baseResponse);

    void getActivityRulesData(BaseModel<ActivityRulesModel> model);

    void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model);
}
