/*
 * Backs the shopping-voucher screens: listing vouchers, checking the pay password, gifting
 * vouchers to another account, saving share pictures, and viewing or recalling shared ones. Each
 * method sends one apiService request through addDisposable and routes success to ShopCouponView,
 * often handing caller values such as list position, coupon id and loading dialog back so the view
 * can carry on from the same point. getpresentShoppingAccountTitle returns text with its inputs,
 * while getPresentShoppingAccount reports success only as an EventBus string. UserInfo is the
 * callback type for receiver lookups, shared with CouponPresenter.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import android.app.Dialog;
import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseShopCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponView;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物券--（注意区分是购物券还是优惠券）
 */
public class ShopCouponPresenter extends BasePresenter<ShopCouponView> {
    public ShopCouponPresenter(ShopCouponView view) {
        super(view);
    }


    //获取我的购物券
    public void getShopCouponList(Integer page, Integer pageManager) {
        // page and pageManager are sent as given; nothing is defaulted here.
        addDisposable(apiService.getShopCouponList(page, pageManager), new BaseObserver<BaseModel<BasePageModel<ShopCouponModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<ShopCouponModel>> model) {
                baseView.getCouponListSuccess(model);
            }
        });
    }


    /**
     * 赠送好友
     * @param receiverId     帐户号码
     * @param nums           数量
     * @param message        留言
     * @param shoppingUserId 购物券的用户ID集合
     */
    public void getpresentShoppingAccountTitle(String receiverId, Integer nums, String message, List<Integer> shoppingUserId, int position) {
        addDisposable(apiService.getpresentShoppingAccountTitle(receiverId, nums, message, shoppingUserId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // position is not sent; it only comes back to the view to mark the row.
                baseView.getpresentShoppingAccountTitleSuccess(model, receiverId, nums, shoppingUserId, position);
            }
        });
    }



    /**
     * Same lookup as in CouponPresenter; results go to the supplied UserInfo rather than to the
     * view.
     */
    public void getUserInformationByCode(String code, UserInfo userInfo) {
        addDisposable(apiService.getUserInformationByCode(code), new BaseObserver<BaseModel<ShopCouponReceiver>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCouponReceiver> model) {
                userInfo.getUserInfoSuccess(model);
            }

            @Override
            public void onError(BaseModel<ShopCouponReceiver> model) {
                userInfo.getUserInfoError(model);
            }
        });

    }

    /**
     * Only the token and device id are sent; position, couponId, action_flag, picture and
     * loadingDialog are carried to getIsHavePayPassword so the view can continue the same action.
     */
    public void getIsHavePassword(int position, int couponId, int action_flag, int picture, Dialog loadingDialog) {
        String token = SPUtils.getToken();

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // The device id is read from the application context, so it does not depend on which
        // screen calls this.
        String android_id = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.getHavePayPassword(token, android_id), new BaseObserver<BaseModel<HavePayPasswordModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HavePayPasswordModel> model) {
                baseView.getIsHavePayPassword(model, position, couponId, action_flag, picture, loadingDialog);
            }
        });
    }

    public void checkOutPayPassword(String orderPwd, int position, int couponId, int action_flag, int picture, Dialog loadingDialog) {
        String token = SPUtils.getToken();

        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // The token and entered password are sent; on success the password and the same carried
        // values go back to the view.
        addDisposable(apiService.checkOutPayPassword(token, orderPwd), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.checkPayPasswordSuccess(model, orderPwd, position, couponId, action_flag, picture, loadingDialog);
            }
        });
    }

    public void getPresentShoppingAccount(String receiverId, Integer nums, String message, List<Integer> shoppingUserId) {
        addDisposable(apiService.getPresentShoppingAccount(receiverId, nums, message, shoppingUserId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The view is not called; screens on the default EventBus that listen for this
                // string learn of the send.
                EventBus.getDefault().post("shopcoupon_send_success");
            }
        });
    }

    public void saveShoppingAccountPicture(String couponId, Integer send, String type, Integer nums, String paymentCode, Integer peopleNums, Dialog loadingDialog) {
        // Every argument except loadingDialog is sent; the dialog is only handed back to the view.
        addDisposable(apiService.saveShoppingAccountPicture(couponId, send, type, nums, paymentCode, peopleNums), new BaseObserver<BaseModel<ShareModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShareModel> model) {
                baseView.saveShoppingAccountPictureSuccess(model, loadingDialog);
            }
        });
    }

    public void showDrawShoppingAccountDetails(Integer page, String couponId) {
        // The page and coupon id are sent as given, and the detail reply goes to the view whole.
        addDisposable(apiService.showDrawShoppingAccountDetails(page, couponId), new BaseObserver<BaseModel<BaseShopCouponDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BaseShopCouponDetailModel> model) {
                baseView.showDrawShoppingAccountDetailsSuccess(model);
            }
        });
    }

    public void recycleShareShoppingAccount(Integer couponId) {
        addDisposable(apiService.recycleShareShoppingAccount(couponId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.recycleShareShoppingAccountSuccess(model);
            }
        });
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the case it cares
     * about and the other is ignored.
     */
    public interface UserInfo {

        default void getUserInfoSuccess(BaseModel<ShopCouponReceiver> model) {
        }

        default void getUserInfoError(BaseModel<ShopCouponReceiver> model) {
        }

    }
}
