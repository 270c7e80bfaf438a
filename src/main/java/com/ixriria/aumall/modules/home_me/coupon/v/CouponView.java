/*
 * Callback contract for a screen listing the user's coupons, covering the goods they apply to,
 * hints, sharing, giving to others, upgrading, gift lists and creating goods tickets. Abstract
 * methods must be implemented, while the default ones are optional no-ops. Several callbacks carry
 * request arguments back, such as the coupon model, scene, dialog or ticketExtraId. This lets the
 * implementer act on the entry or dialog that started the call.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import android.app.Dialog;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;

import java.util.List;

public interface CouponView extends BaseView {
    void getUserCouponListSuccess(BaseModel<BasePageModel<CouponCenterModel>> response);

    /**
     * The type argument is handed back with the goods list, so one callback can serve more than
     * one kind of request.
     */
    void getUseForGoodsSuccess(BaseModel<List<GoodsTicketModel>> response, Integer type);

    void getUpdateCanUserMsgHintSuccess(BaseModel<String> response, CouponCenterModel modelDTO);

    /**
     * The dialog that started the share is passed back so the implementer can act on it once the
     * share data arrives.
     */
    void shareCouponWeiXinSuccess(BaseModel<ShareModel> response, int scene, Dialog dialog);

    /**
     * Echoes the recipient string, the count sent and the ticketExtraId, so the result can be
     * matched to the give action that was made.
     */
    void giveOtherMsgSuccess(BaseModel<String> response, String obj, int sendNum, Integer ticketExtraId);

    void couponGiveOtherSuccess(BaseModel<String> response);

    void getCanUserMsgHintSuccess(BaseModel<String> response, CouponCenterModel modelDTO);

    default void getpresentTitleSuccess(BaseModel<String> response, Integer scene, List<Integer> departmentIdsNums, Integer ticketExtraId) {}

    /**
     * Two overloads share the name upGradeByTicketExtraIdSuccess. The no-argument one and the one
     * taking a response and model below must both be implemented.
     */
    void upGradeByTicketExtraIdSuccess();

    default void sendCouponDirectSuccess() {}

    void upGradeByTicketExtraIdSuccess(BaseModel<String> response, CouponCenterModel modelDTO);

    void getCouponGiftListSuccess(List<GiftGoodsModel> model, Integer ticketExtraId);

    void getCouponExchangeGiftListSuccess(List<GiftGoodsModel> model, Integer ticketExtraId);

    default void createGoodsTicketSuccess(BaseModel<CreateOrderSuccessModel> ticketModelSuccess) {}

    /**
     * Paired success and error callbacks, both optional, so an implementer can ignore either
     * outcome.
     */
    default void checkOrUpNumForGoodsTicketSuccess() {}

    default void checkOrUpNumForGoodsTicketError() {}
}
