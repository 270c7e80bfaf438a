/*
 * Declares the callbacks that the flash-sale presenters call after a successful request; each
 * receives the server's BaseModel unchanged.
 */
package com.ixriria.aumall.modules.time_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.model.TimesModel;

import java.util.List;

/**
 * Callbacks of the flash-sale presenters, for the screen (time slots, rules) and for each slot's page
 * (goods, reminder).
 */
public interface TimesGoodsView extends BaseView {

    void getTimeTitlesDataSuccess(BaseModel<List<TimesModel>> model);

    /**
     * Receives one BasePageModel page for the page number and slot that were given to
     * getFuliGoodsList.
     */
    void getTimesGoodsList(BaseModel<BasePageModel<TimesGoodsModel>> model);

    void getActivityRulesData(BaseModel<ActivityRulesModel> model);

    void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> model);

    /**
     * bean is the same object that was passed to noticeTimesGoods, not one built from the server's
     * answer.
     */
    void noticeTimesGoodsSuccess(BaseModel<String> model, TimesGoodsModel bean);
}
