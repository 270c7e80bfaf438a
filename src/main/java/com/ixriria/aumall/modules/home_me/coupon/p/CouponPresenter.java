/*
 * Drives the coupon screens: each public method sends one apiService request, registers it with
 * addDisposable, and on success passes the reply to a CouponView callback. Several methods hand
 * their own arguments back to the view with the reply, such as the coupon item, ticket id, counts
 * or loading dialog, so the view can match the answer to what started it without keeping that
 * state itself. Token-bearing calls read the login token from SPUtils at call time. Two methods
 * report to caller-supplied callbacks instead of the view, and sendCouponDirect only posts an
 * EventBus string.
 */
package com.ixriria.aumall.modules.home_me.coupon.p;

import android.app.Dialog;
import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.coupon.v.CouponView;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

/**
 * 优惠券--（注意区分是购物券还是优惠券）
 */
public class CouponPresenter extends BasePresenter<CouponView> {
    public CouponPresenter(CouponView view) {
        super(view);
    }


    /**
     * * 微信分享
     *
     * @param id   礼品ID
     * @param type 分享方式
     */
    public void shareCouponWeiXin(Integer id, int type, int people, int average, Dialog loadingDialog) {
        // The share kind is always the fixed string "ticket"; id, type, people and average come
        // from the caller. loadingDialog is never sent and this presenter never touches it. The
        // view gets it back only on success, together with type.
        addDisposable(apiService.shareCouponWeiXin(id, type, "ticket", people, average), new BaseObserver<BaseModel<ShareModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShareModel> model) {
                baseView.shareCouponWeiXinSuccess(model, type, loadingDialog);
            }
        });
    }

    //判断优惠券是否可以发送消息
    public void getCanUseMsgHint(CouponCenterModel itemModel) {
        // The token is read on every call, so a login change applies to the next request; here it
        // is sent unchanged.
        String token = SPUtils.getToken();
        addDisposable(apiService.isCanUserHintMsg(token, itemModel.getTicketExtraId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // itemModel comes back with the reply so the view knows which coupon row the hint
                // answer belongs to.
                baseView.getCanUserMsgHintSuccess(model, itemModel);
            }
        });
    }

    //使用优惠券
    public void useGoodsCoupon(Integer ticketExtraId) {
        addDisposable(apiService.useGoodsTicket(ticketExtraId), new BaseObserver<BaseModel<List<GoodsTicketModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GoodsTicketModel>> model) {
                // ticketExtraId is handed back so the view can tie the returned goods-ticket list
                // to the coupon that asked for it.
                baseView.getUseForGoodsSuccess(model, ticketExtraId);
            }
        });
    }

    /**
     * 更新发送消息按钮
     */
    public void getUpdateCanUseMsgHint(CouponCenterModel itemModel) {
        // Same request as getCanUseMsgHint; only the view callback differs, which lets the view
        // tell a button refresh from the first check.
        String token = SPUtils.getToken();
        addDisposable(apiService.isCanUserHintMsg(token, itemModel.getTicketExtraId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getUpdateCanUserMsgHintSuccess(model, itemModel);
            }
        });
    }

    //升级
    public void upGradeByTicketExtraId(CouponCenterModel model) {
        addDisposable(apiService.upGradeByTicketExtraId(model.getTicketExtraId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // Inside this callback the parameter model hides the outer CouponCenterModel; the
                // reply body is not passed on, the view is only told the upgrade went through.
                baseView.upGradeByTicketExtraIdSuccess();
            }
        });
    }

    //获取我的优惠券
    public void getUserCouponList(int page, int tickType) {
        // page is the first argument and tickType the second, in the order the api call
        // takes them.
        addDisposable(apiService.getUserCouponList(page, tickType), new BaseObserver<BaseModel<BasePageModel<CouponCenterModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<CouponCenterModel>> model) {
                baseView.getUserCouponListSuccess(model);
            }
        });
    }

    /**
     * @param account        帐号
     * @param index          数量
     * @param ticketExtradId 优惠券ID
     */
    public void giveOtherMsg(String account, int index, Integer ticketExtradId) {
        String token = SPUtils.getToken();

        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing token is
        // sent as an empty string, never as null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.giveOtherMsg(token, account, index, ticketExtradId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // All three request arguments go back to the view along with the reply.
                baseView.giveOtherMsgSuccess(model, account, index, ticketExtradId);
            }
        });
    }

    /**
     * 赠送好友
     *
     * @param giveAccount 帐号
     * @param giveNum     数量
     * @param ticket      优惠券ID
     */
    public void couponGiveOther(String giveAccount, int giveNum, Integer ticket) {
        String token = SPUtils.getToken();

        // Same null-to-empty token handling as in giveOtherMsg.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.couponGiveOther(token, giveAccount, giveNum, ticket), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.couponGiveOtherSuccess(model);
            }
        });
    }

    //撤回接口
    public void recycleShareTicket(String ticketExtradId, Action0 callback) {
        // No view callback is used here; success only runs the optional callback.
        addDisposable(apiService.recycleShareTicket(ticketExtradId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // A null callback is allowed and simply skipped.
                if (callback != null) {
                    callback.call();
                }
            }

            @Override
            public void onError(String msg) {
                // Failure shows the message as a toast; the callback is not run.
                ToastUtils.showMsg(msg);
            }
        });
    }

    //获取优惠券--礼品信息
    public void getCouponGiftList(CouponCenterModel couponCenterModel) {
        addDisposable(apiService.searchTicketGift(couponCenterModel.getTicketId()), new BaseObserver<BaseModel<List<GiftGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GiftGoodsModel>> model) {
                // The list is unwrapped with getData before it reaches the view, and the ticket
                // rule comes from the caller's coupon model, not from the reply.
                baseView.getCouponGiftListSuccess(model.getData(), couponCenterModel.getTicketRule());
            }
        });
    }

    //兑换券 --- 礼品
    public void getCouponExchangeGiftList(Integer ticketId, Integer tiketRule) {
        // The first argument is sent as null, so only ticketId selects the gift list.
        addDisposable(apiService.getPromotionGivenList(null, ticketId), new BaseObserver<BaseModel<List<GiftGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GiftGoodsModel>> model) {
                // tiketRule is passed through from the caller unchanged.
                baseView.getCouponExchangeGiftListSuccess(model.getData(), tiketRule);
            }
        });
    }

    /**
     * Results go to the supplied UserInfo, not to baseView; an error reply is routed to its error
     * method.
     */
    public void getUserInformationByCode(String code, ShopCouponPresenter.UserInfo userInfo) {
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

    public void getCouponTitle(Integer nums, List<Integer> presentUserIdList, Integer ticketExtraId) {
        addDisposable(apiService.getpresentTitle(nums, presentUserIdList, ticketExtraId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The count, user id list and ticket id are handed back with the returned text.
                baseView.getpresentTitleSuccess(model, nums, presentUserIdList, ticketExtraId);
            }
        });
    }

    public void sendCouponDirect(Integer ticket, List<Integer> ids, Integer index) {
        addDisposable(apiService.sendCouponDirect(ticket, ids, index), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The view is not called; only subscribers on the default EventBus that listen for
                // this string hear of the success.
                EventBus.getDefault().post("coupon_send_success");
            }
        });
    }

    public void checkOrUpNumForGoodsTicket(Integer goodsId, Integer num, Integer productId, Integer status, Integer ticketExtraId) {
        addDisposable(apiService.checkOrUpNumForGoodsTicket(goodsId, num, productId, status, ticketExtraId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.checkOrUpNumForGoodsTicketSuccess();
            }

            @Override
            public void onError(BaseModel<String> model) {
                // The base observer's error handling runs first, then the view is told the check
                // failed.
                super.onError(model);
                baseView.checkOrUpNumForGoodsTicketError();
            }
        });
    }

    public void createGoodsTicketOrder(Integer ticketExtraId) {
        addDisposable(apiService.createGoodsTicketOrders(ticketExtraId), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                // The created-order reply is passed to the view whole.
                baseView.createGoodsTicketSuccess(model);
            }
        });
    }


}
