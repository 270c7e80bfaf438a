/*
 * Declares optional callbacks for a shopping-account coupon screen, covering the list, details,
 * presenting coupons to another user, pay-password checks, looking up a receiver by code, saving a
 * share picture and recycling a share. All are no-ops by default.
 */
package com.ixriria.aumall.modules.home_me.coupon.v;

import android.app.Dialog;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseShopCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;

import java.util.List;

public interface ShopCouponView extends BaseView {

    default void getCouponListSuccess(BaseModel<BasePageModel<ShopCouponModel>> response) {
    }

    default void showDrawShoppingAccountDetailsSuccess(BaseModel<BaseShopCouponDetailModel> response) {
    }

    /**
     * Echoes the caller's arguments, including the department ids and a list position, so the
     * implementer knows which entry the title belongs to.
     */
    default void getpresentShoppingAccountTitleSuccess(BaseModel<String> response, String obj, Integer departmentId, List<Integer> departmentIdsNums, int position) {
    }

    /**
     * token, verifyId, deduction, score and the dialog also appear in checkPayPasswordSuccess, so
     * an implementer can pass them forward once the password state is known.
     */
    default void getIsHavePayPassword(BaseModel<HavePayPasswordModel> payPasswordModel, int token, int verifyId, int deduction, int score, Dialog dialog) {
    }

    default void checkPayPasswordSuccess(BaseModel<String> response, String obj, int token, int verifyId, int deduction, int score, Dialog dialog) {
    }

    default void getPresentShoppingAccountSuccess(BaseModel<String> response) {
    }

    default void getUserInformationByCodeSuccess(BaseModel<ShopCouponReceiver> response) {
    }

    /**
     * The dialog is handed back so the implementer can act on the dialog that asked for the
     * picture.
     */
    default void saveShoppingAccountPictureSuccess(BaseModel<ShareModel> response, Dialog dialog) {
    }

    default void recycleShareShoppingAccountSuccess(BaseModel<String> response) {
    }
}
