/*
 * Declares optional callbacks for a coupon center screen: a page of coupons, claiming a coupon,
 * activity rules, a photo list and a reminder. All default to no-ops.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;

import java.util.List;

public interface CouponCenterView extends BaseView {
    default void getCouponCenterListData(BaseModel<BasePageModel<CouponCenterModel>> response) {}

    /**
     * The model passed back with the response is the coupon the request was made for, so the
     * implementer can update that entry without searching the list.
     */
    default void getTicketDataSuccess(BaseModel<String> response, CouponCenterModel modelDTO) {}

    default void getActivityRulesData(BaseModel<ActivityRulesModel> response) {}

    default void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> response) {}

    default void remindCouponSuccess(BaseModel<String> response, CouponCenterModel modelDTO) {}
}
