/*
 * Defines a model–view–presenter contract for live streaming screens: a base View callback set,
 * role interfaces for host, manager, guest and playback screens, and one Presenter that serves all
 * of them. The Presenter's constructor checks the concrete screen class and stores that same
 * object under each role interface it plays, leaving the other role fields null. Most methods send
 * one request through apiService and register it with addDisposable under a BaseObserver tied to
 * baseView. The successful result then goes to one of those role fields, to baseView, or to a
 * caller-supplied Rx action. A method whose callback uses a role field therefore expects a
 * presenter built for a screen that fills that field.
 */
package com.ixriria.aumall.modules.Live.contract;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.viewpager.widget.ViewPager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.activity.HostLivingActivity;
import com.ixriria.aumall.modules.Live.fragment.GuestLivingMainFragment;
import com.ixriria.aumall.modules.Live.fragment.ManagerLivingMainFragment;
import com.ixriria.aumall.modules.Live.fragment.PlaybackFragment;
import com.ixriria.aumall.modules.Live.model.LiveCurrentOnlineUser;
import com.ixriria.aumall.modules.Live.model.LivePushModel;
import com.ixriria.aumall.modules.Live.model.LiveQuickReplyModel;
import com.ixriria.aumall.modules.Live.model.LiveTicketModel;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.modules.Live.model.LivingCouponModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel;
import com.ixriria.aumall.modules.Live.model.LivingKeywordModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.ixriria.aumall.modules.Live.model.PlaybackNodeModel;
import com.ixriria.aumall.modules.Live.model.WinningRecord;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.modules.order.transaction_photo.model.LiveFinalData;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

import sticker.DrawableSticker;

/**
 * Groups the view interfaces and the presenter; as members of an interface, the nested interfaces
 * are implicitly public and static, and so is the Presenter class.
 */
public interface LiveContract {
    /**
     * Callbacks shared by every role screen, since each role interface below extends this one; the
     * presenter calls these three on baseView directly, with no role check.
     */
    interface View extends BaseView {

        /**
         * Receives the total count of the goods page fetched by getLivingGoodsNumber.
         */
        void getShoppingBagNumberSuccess(int data);

        /**
         * Receives the raw map response of createShareLive; IHostAndManagerCommon redeclares the
         * same signature, so one implementation covers both.
         */
        void createShareLiveSuccess(BaseModel<Map<String,Object>> newModel);

        // 直播抽奖详情
        void showLuckyDrawDetail(LuckyDrawRecord luckyDrawRecord);
    }

    /**
     * A single presenter shared by host, manager, guest and playback screens; which callbacks it
     * can reach depends on the role fields the constructor fills.
     */
    class Presenter extends BasePresenter<View> {
        /**
         * Set only when the view is a HostLivingActivity; used for push start and end-of-live
         * reporting.
         */
        private HostView hostView;
        /**
         * Set only for a GuestLivingMainFragment; receives coupon, lucky draw result and winning
         * record callbacks.
         */
        private GuestView guestView;

        /**
         * Set for host and manager screens; getLivingGoodLists also tests it first to choose its
         * branch, before gpcView.
         */
        private IHostAndManagerCommon hmcView;
        /**
         * Set for guest and manager screens; used by setLivingAlarm and getHostInfo.
         */
        private IGuestAndManagerCommon gmcView;
        /**
         * Set for guest and playback screens; receives the one-argument goods list callback.
         */
        private IGuestAndPlaybackCommon gpcView;
        /**
         * Set only for a PlaybackFragment; receives the cart, attribute update and main product
         * list results.
         */
        private PlaybackView playbackView;

        /**
         * Matches the concrete screen class in the order shown and casts the same object to each
         * role interface it fills. A class not listed leaves all six role fields null, and a
         * listed class that does not implement an interface it is cast to throws
         * ClassCastException here. Example: a ManagerLivingMainFragment sets hmcView and gmcView
         * but not guestView, so guest-only callbacks such as those of drawCoupon have no target
         * for it.
         */
        public Presenter(View baseView) {
            super(baseView);
            if (baseView instanceof HostLivingActivity) {
                hostView = (HostView) baseView;
                hmcView = (IHostAndManagerCommon) baseView;
            } else if (baseView instanceof GuestLivingMainFragment) {
                guestView = (GuestView) baseView;
                gmcView = (IGuestAndManagerCommon) baseView;
                gpcView = (IGuestAndPlaybackCommon) baseView;
            } else if (baseView instanceof ManagerLivingMainFragment) {
                hmcView = (IHostAndManagerCommon) baseView;
                gmcView = (IGuestAndManagerCommon) baseView;
            } else if (baseView instanceof PlaybackFragment) {
                playbackView = (PlaybackView) baseView;
                gpcView = (IGuestAndPlaybackCommon) baseView;
            }
        }


        //加入购物车
        public void addGoodsShopCar(Map<String, Object> map, Integer actionId) {
            // The device Android ID is sent as its own argument, alongside the map.
            final String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
            // Mutates the caller's map: sourceType and sourceValue are added or overwritten before
            // sending, so the caller's map still holds them afterwards.
            map.put("sourceType", "live");
            map.put("sourceValue", actionId);
            addDisposable(apiService.addGoodsShopCar(androidId, map), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> createOrderSuccessModelBaseModel) {
                    // The result goes to playbackView, which the constructor fills only for a
                    // PlaybackFragment.
                    playbackView.addShopCarSuccess(createOrderSuccessModelBaseModel);
                }
            });
        }

        //更新商品的数量和属性
        public void updateAttrGoods(Integer goodsId, Integer addType, Integer activityId, String goodsType, String attrId, String goodsName, Integer quantity) {
            // Only goodsId, addType, activityId, goodsType, attrId and quantity come from the
            // caller, and the other slots get the fixed values 1, null and 0. goodsName is never
            // sent; it is only handed back to the callback together with goodsType and activityId.
            addDisposable(apiService.updateAttrGoods(1, goodsId, addType, activityId, goodsType, attrId, null, quantity, 0), new BaseObserver<BaseModel<AttributeGoodsDialogModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<AttributeGoodsDialogModel> attributeGoodsDialogModelBaseModel) {
                    playbackView.updateAttrGoodsCallBack(attributeGoodsDialogModelBaseModel, goodsName, goodsType, activityId);
                }
            });
        }

        // 主播开始推流
        public void startPushStream(int liveId) {
            // The LivePushModel in the response is not read; success only tells the host screen
            // that pushing started.
            addDisposable(apiService.getPushUrl("https://app.shop.example/app/live/startPush", token, liveId), new BaseObserver<BaseModel<LivePushModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivePushModel> livePushModelBaseModel) {
                    hostView.onPostStatusSuccess();
                }
            });
        }

        // 添加快捷回复
        public void addQuickReply(Map<String, Object> map) {
            // The map is sent as given; the success callback carries no data, so the created reply
            // is not passed back to the view.
            addDisposable(apiService.addQuickReply("https://app.shop.example/app/live/liveMessage/create", token, map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    hmcView.onAddReplySuccess();
                }
            });
        }

        // 获取快捷回复列表
        public void getQuickReplyList(int liveId, int limit, int page) {
            // Argument order differs from this method's parameters: limit goes before liveId, and
            // page comes last.
            addDisposable(apiService.getQuickReplyList("https://app.shop.example/app/live/liveMessage/list", token, limit, liveId, page), new BaseObserver<BaseModel<LiveQuickReplyModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LiveQuickReplyModel> model) {
                    hmcView.onGetQuickReplySuccess(model);
                }
            });
        }

        // 解除禁言
        public void removeForbidUser(Integer liveSpeakId) {
            // On success the host or manager view is told without any data, and no list is
            // refetched here.
            addDisposable(apiService.removeForbidUser("https://app.shop.example/app/live/liveSpeak/delete", token, liveSpeakId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    hmcView.onRemoveForbidSuccess();
                }
            });
        }

        // 解除拉黑
        public void removeBlackUser(Integer liveBlackListId) {
            // Mirrors removeForbidUser for the blacklist endpoint; the view again gets no data
            // back.
            addDisposable(apiService.removeBlackUser("https://app.shop.example/app/live/liveBlacklist/delete", token, liveBlackListId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    hmcView.onRemoveBlackSuccess();
                }
            });
        }

        // 设置主推商品
        public void mainPushProduct(int liveId, int liveProductId, Action0 callback) {
            // No token is passed, unlike most calls here; success only runs the optional callback
            // and calls no view method.
            addDisposable(apiService.mainPushProduct("https://app.shop.example/app/live/liveProduct/mainProduct", liveId, liveProductId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    if (callback != null) callback.call();
                }
            });
        }

        // 取消主推商品
        public void cancelMainPushProduct(int liveId, int liveProductId, Action0 callback) {
            // hmcView is notified first and the callback runs after it, so the view's own update
            // comes before the caller's follow-up.
            addDisposable(apiService.cancelMainPushProduct("https://app.shop.example/app/live/liveProduct/cancelMainProduct", liveId, liveProductId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    hmcView.cancelMainPushProductSuccess();
                    if (callback != null) callback.call();
                }
            });
        }

        // 分页查询禁言名单
        public void getNotSpeakUserList(int limit, int liveId, int page) {
            // Fetches a page of muted users for the live; hmcView gets the whole BaseModel, not
            // just its data.
            addDisposable(apiService.getNotSpeakUserList("https://app.shop.example/app/live/liveSpeak/list", token, limit, liveId, page), new BaseObserver<BaseModel<LivingBadUserModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingBadUserModel> model) {
                    hmcView.onGetNoSpeakUserSuccess(model);
                }
            });
        }

        // 获取黑名单列表
        public void getBlackUserList(int anchorId, int limit, int liveId, int page) {
            // Uses the same LivingBadUserModel type as the mute list; anchorId is sent in addition
            // to the paging values.
            addDisposable(apiService.getBlackUserList("https://app.shop.example/app/live/liveBlacklist/list", token, anchorId, limit, liveId, page), new BaseObserver<BaseModel<LivingBadUserModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingBadUserModel> model) {
                    hmcView.onGetBlackUserSuccess(model);
                }
            });
        }

        /**
         * Puts shareType under type and sourceId under value in a fresh map, then hands the raw
         * map response to baseView, so any role screen can receive it.
         */
        public void createShareLive(String sourceId, String shareType) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", shareType);
            map.put("value", sourceId);
            addDisposable(apiService.createShare(token, map), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {


                // The empty override replaces whatever the base observer does when the request
                // starts, for this request only.
                @Override
                protected void onStart() {

                }

                @Override
                public void onSuccess(BaseModel<Map<String, Object>> objectBaseModel) {
                    baseView.createShareLiveSuccess(objectBaseModel);
                }
            });
        }

        /**
         * Routes by count and then by role. A count of exactly 9999 uses the overload without a
         * token, expects a SysAuGoods page and always reports to hmcView. Any other count uses the
         * tokened overload and reports to hmcView if set, otherwise to gpcView; with neither set,
         * no request is sent. Example: a guest calling with count 10 and isSale "1" has hmcView
         * null and gpcView set, so the result goes to the one-argument callback, without isSale or
         * page.
         */
        public void getLivingGoodLists(int liveId, int count, String isSale, int page) {
            if (count == 9999) {
                addDisposable(apiService.getLivingGoodLists("https://app.shop.example/app/live/productList", liveId, count, page, isSale, 1), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> basePageModelBaseModel) {
                        hmcView.getAllGoodsToBeShelveSuccess(basePageModelBaseModel);
                    }
                });
            } else {
                // hmcView is tested first, so a manager screen, which also has gmcView, takes this
                // branch.
                if (hmcView != null) {//主播或管理员
                    addDisposable(apiService.getLivingGoodLists("https://app.shop.example/app/live/productList", token, liveId, count, page, isSale, 1), new BaseObserver<BaseModel<LivingGoodsBaseModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<LivingGoodsBaseModel> livingGoodsModelBaseModel) {
                            // isSale and page go back with the result, so the view can tell which
                            // list and which page the response belongs to.
                            hmcView.getLivingGoodsListSuccess(livingGoodsModelBaseModel, isSale, page);
                        }
                    });
                } else if (gpcView != null) {//观众或回放
                    addDisposable(apiService.getLivingGoodLists("https://app.shop.example/app/live/productList", token, liveId, count, page, isSale, 1), new BaseObserver<BaseModel<LivingGoodsBaseModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<LivingGoodsBaseModel> livingGoodsModelBaseModel) {
                            gpcView.getLivingGoodsListSuccess(livingGoodsModelBaseModel);
                        }
                    });
                }
            }
        }

        /**
         * Reuses the shareGoodsDetail call, passing shareType, liveId and send; the result goes
         * only to the optional callback, never to a view.
         */
        public void shareLiveDetail(String liveId, Integer send, String shareType, Action1<BaseModel<ShareModel>> callback) {
            addDisposable(apiService.shareGoodsDetail(token, shareType, liveId, send), new BaseObserver<BaseModel<ShareModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<ShareModel> shareModelBaseModel) {
                    if (callback != null) callback.call(shareModelBaseModel);
                }
            });
        }

        // 结束直播上报
        public void postLivingOverStatus(Integer livingId) {
            // Only hostView receives the end-of-live result with its LiveFinalData.
            addDisposable(apiService.postLivingOverStatus("https://app.shop.example/app/live/over", token, livingId), new BaseObserver<BaseModel<LiveFinalData>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LiveFinalData> model) {
                    hostView.postOverStatusSuccess(model);
                }
            });
        }

        /**
         * On success both goods lists are reloaded, each as page 1 with 10 items, for the sale
         * states "0,2" and "1". action0 runs only on failure. liveId is used only for that reload
         * and is not sent with the shelve request.
         */
        public void sendProductOnShelve(int liveId, int liveProductId, Action0 action0) {
            addDisposable(apiService.sendProductOnShelve("https://app.shop.example/app/live/liveProduct/shelve", token, liveProductId), new BaseObserver<BaseModel<String>>(baseView) {

                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    // A count of 10 is not 9999, so both reloads go through the role branch of
                    // getLivingGoodLists and carry their isSale value back to the view.
                    getLivingGoodLists(liveId, 10, "0,2", 1);
                    getLivingGoodLists(liveId, 10, "1", 1);
                }

                @Override
                public void onError(String msg) {
                    // super.onError keeps the base error handling, and the caller's action runs
                    // after it.
                    super.onError(msg);
                    if (action0 != null) action0.call();
                }
            });
        }

        /**
         * Same flow as sendProductOnShelve against the unshelve endpoint: both lists reload on
         * success, and action0 runs only on error.
         */
        public void sendProductOffShelve(int liveId, int liveProductId, Action0 action0) {
            addDisposable(apiService.sendProductOffShelve("https://app.shop.example/app/live/liveProduct/unShelve", token, liveProductId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    getLivingGoodLists(liveId, 10, "0,2", 1);
                    getLivingGoodLists(liveId, 10, "1", 1);
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (action0 != null) action0.call();
                }
            });
        }

        public void deleteQuickReply(int id) {
            // Sends only the reply id, with no token.
            addDisposable(apiService.deleteQuickReply("https://app.shop.example/app/live/liveMessage/delete", id), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    hmcView.deleteQuickReplySuccess();
                }
            });
        }

        // 发放优惠券
        public void deliverLivingCoupon(int liveId, Integer nums, Integer ticketExtraId) {
            // Success only shows a toast; the view gets no callback.
            addDisposable(apiService.deliverLivingCoupon("https://app.shop.example/app/live/giveTicket", liveId, nums, ticketExtraId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    ToastUtils.showMsg("发放成功");
                }
            });
        }

        // 获取直播优惠券
        public void getLivingTicketList(int userId, int page, int limit) {
            // Unlike most calls here, no token is sent; paging goes as page and then limit.
            addDisposable(apiService.getLivingTicketList("https://app.shop.example/app/live/ticketList", userId, page, limit), new BaseObserver<BaseModel<BasePageModel<LiveTicketModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveTicketModel>> model) {
                    hmcView.onGetLivingTicketListSuccess(model);
                }
            });
        }

        // 禁言
        public void sendNotSpeakRequest(Integer liveId, Integer userId, String name) {
            // The mute request body holds only liveId and userId. It reuses the apiService method
            // named for blacklisting, with the mute endpoint passed in.
            HashMap<String, Object> map = new HashMap<>();
            map.put("liveId", liveId);
            map.put("userId", userId);
            addDisposable(apiService.sendBlackListRequest("https://app.shop.example/app/live/liveSpeak/create", token, map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    // name is not sent; it is only returned to the view.
                    hmcView.onSendNotSpeakRequestSuccess(name);
                }
            });
        }

        // 拉黑
        public void sendBlackListRequest(int anchorId, Integer liveId, Integer userId, String name) {
            // The blacklist body also carries anchorId, which the mute body lacks.
            HashMap<String, Object> map = new HashMap<>();
            map.put("anchorId", anchorId);
            map.put("liveId", liveId);
            map.put("userId", userId);
            addDisposable(apiService.sendBlackListRequest("https://app.shop.example/app/live/liveBlacklist/create", token, map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    hmcView.onSendBlackListRequestSuccess(name);
                }
            });
        }

        // 数量
        public void getLivingGoodsNumber(int liveId, int count, String type, int page) {
            // Makes the same list call as getLivingGoodLists, but only the page's total count is
            // used; type filters the count the way isSale filters the lists.
            addDisposable(apiService.getLivingGoodLists("https://app.shop.example/app/live/productList", token, liveId, count, page, type, 1), new BaseObserver<BaseModel<LivingGoodsBaseModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingGoodsBaseModel> model) {
                    baseView.getShoppingBagNumberSuccess(model.getData().getTotalCount());
                }
            });
        }

        // 是否直播结束
        public void queryLiveStatus(int liveId, Action1<Boolean> callback) {
            // The callback gets true only when isOver equals 1; any other value, including 0,
            // gives false.
            addDisposable(apiService.queryLiveStatus("https://app.shop.example/app/live/liveOver", liveId), new BaseObserver<BaseModel<LivingRoomModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingRoomModel> model) {
                    if (callback != null) callback.call(model.getData().getIsOver() == 1);
                }
            });
        }

        // 订阅直播
        public void setLivingAlarm(int liveId) {
            // The result goes to gmcView, which is set only for guest and manager screens.
            addDisposable(apiService.setLivingAlarm(liveId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    gmcView.setLivingAlarmSuccess();
                }
            });
        }

        // 领取优惠券
        public void drawCoupon(int liveId, int ticketExtraId, int type) {
            // ticketExtraId is sent as a string here, while the other values go as ints.
            addDisposable(apiService.drawCoupon(liveId, String.valueOf(ticketExtraId), type), new BaseObserver<BaseModel<LivingCouponModel>>(baseView) {

                @Override
                public void onSuccess(BaseModel<LivingCouponModel> model) {
                    // Both outcomes go to guestView, which the constructor sets only for a
                    // GuestLivingMainFragment.
                    guestView.onDrawCouponSuccess(model);
                }

                @Override
                public void onError(BaseModel<LivingCouponModel> model) {
                    // This overload receives the failed response model, so the view can read what
                    // the server returned for a refused claim.
                    guestView.onDrawCouponError(model);
                }

                // The empty body, with no super call, drops message-only errors for this request.
                @Override
                public void onError(String msg) {

                }
            });
        }

        // 关键词更新
        public void updateFilterKeyword(List<String> strings, int liveId) {
            // keywordList carries the whole list as given; an empty list is sent as is.
            Map<String, Object> map = new HashMap<>();
            map.put("liveId", liveId);
            map.put("keywordList", strings);
            addDisposable(apiService.updateFilterKeyword("https://app.shop.example/app/live/keyword/update", map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> model) {
                    // The server's data string becomes the toast text.
                    ToastUtils.showMsg(model.getData());
                }
            });
        }

        // 获取过滤关键词
        public void getFilterKeyword(int liveId) {
            addDisposable(apiService.getFilterKeyword("https://app.shop.example/app/live/keyword/", liveId), new BaseObserver<BaseModel<LivingKeywordModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LivingKeywordModel> model) {
                    // The whole keyword model goes to hmcView.
                    hmcView.getFilterKeywordSuccess(model);
                }
            });
        }

        // 获取主推商品列表
        public void getMainProductList(int liveId) {
            // The fixed arguments "0" and 1 go with every call; the node list goes to
            // playbackView.
            addDisposable(apiService.getMainProductList("https://app.shop.example/app/live/mainProductList", liveId, "0", 1), new BaseObserver<BaseModel<List<PlaybackNodeModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<PlaybackNodeModel>> model) {
                    playbackView.getMainProductListSuccess(model);
                }
            });
        }

        // 讲解请求
        public void sendExplainRequest(Map<String, Object> map) {
            addDisposable(apiService.sendExplainRequest(map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    // The message comes from a string resource through the application context, so
                    // no screen context is needed.
                    ToastUtils.showMsg(MyAumallApp.getApplication().getString(R.string.request_introduction_delivered));
                }
            });
        }

        // 贴纸回传
        public void addSticker(Map<String, Object> map, DrawableSticker currentSticker) {
            addDisposable(apiService.addSticker(map), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {
                    ToastUtils.showMsg("操作成功");
                    // The server's data string becomes the id of currentSticker, which must
                    // therefore be non-null.
                    currentSticker.setId(stringBaseModel.getData());
                }

                @Override
                public void onError(String msg) {
                    // super.onError runs first, then a failure toast is shown.
                    super.onError(msg);
                    ToastUtils.showMsg("操作失败，请重试");
                }

                // Empty onStart override, as in createShareLive.
                @Override
                protected void onStart() {

                }
            });
        }

        // 获取主播个人信息
        public void getHostInfo(int id) {
            // Reads the token through SPUtils into a local that hides the token field used by the
            // other calls; a null or empty value becomes the empty string before sending.
            String token = SPUtils.getToken();
            if (TextUtils.isEmpty(token)) token = "";
            addDisposable(apiService.getVipCenterData(token, id), new BaseObserver<BaseModel<SeedingVipCenterFallsModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<SeedingVipCenterFallsModel> model) {
                    // Only the data part goes to gmcView.
                    gmcView.getHostInfoSuccess(model.getData());
                }
            });
        }

        // 关注或取消关注
        public void followOrUnfollow(int id, Action1<Integer> action1) {
            // The two 1 arguments are fixed; the returned integer goes to the optional action, not
            // to a view.
            addDisposable(apiService.careOrCancelCare(id, 1, 1), new BaseObserver<BaseModel<Integer>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Integer> integerBaseModel) {
                    if (action1 != null) {
                        action1.call(integerBaseModel.getData());
                    }
                }
            });
        }

        // 获取当前在线用户初始数据
        public void getLiveCurrentOnlineUserInitialData(int liveId) {
            // Same call as getLiveCurrentOnlineUser except for the last argument, 4 here and 200
            // there; this one feeds the initial-data callback.
            addDisposable(apiService.getLiveCurrentOnlineUser(liveId, 1, 4), new BaseObserver<BaseModel<BasePageModel<LiveCurrentOnlineUser>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveCurrentOnlineUser>> model) {
                    // model.data is read as a field here, not through getData.
                    hmcView.getLiveCurrentOnlineUserInitialDataSuccess(model.data);
                }
            });
        }

        // 获取当前在线用户列表
        public void getLiveCurrentOnlineUser(int liveId) {
            addDisposable(apiService.getLiveCurrentOnlineUser(liveId, 1, 200), new BaseObserver<BaseModel<BasePageModel<LiveCurrentOnlineUser>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<LiveCurrentOnlineUser>> model) {
                    hmcView.getLiveCurrentOnlineUserSuccess(model.data);
                }
            });
        }

        // 直播抽奖
        public void createLuckyDraw(int liveId, int type, String prizeName, int winnerNum, int duration, int cashType, String keyword) {
            // The final true is fixed. The returned integer is not read, and success only closes
            // the draw dialog.
            addDisposable(apiService.createLuckyDraw(liveId, type, prizeName, winnerNum, duration, cashType, keyword, true), new BaseObserver<BaseModel<Integer>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Integer> model) {
                    hmcView.dismissLuckyDrawDialog();
                }
            });
        }

        // 获取抽奖记录
        public void getLuckyDrawRecord(int liveId, ViewPager viewPager) {
            // The ViewPager is not used here; it is passed back untouched with the records.
            addDisposable(apiService.getLuckyDrawRecord(liveId), new BaseObserver<BaseModel<List<LuckyDrawRecord>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<LuckyDrawRecord>> model) {
                    hmcView.showLuckyDrawRecord(viewPager, model.getData());
                }
            });
        }

        // 获取中奖名单
        public void getWinnersList(int liveId, ViewPager viewPager) {
            // This overload is chosen by a ViewPager second argument, and its result goes to
            // hmcView. The LuckyDrawInfo overload sends the same request and reports to guestView
            // instead.
            addDisposable(apiService.getWinnersList(liveId), new BaseObserver<BaseModel<LuckyDrawInfo>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LuckyDrawInfo> model) {
                    hmcView.showWinnersList(viewPager, model.getData());
                }
            });
        }

        // 获取中奖名单
        public void getWinnersList(int luckyDrawId, LuckyDrawInfo info) {
            // Calls the same apiService.getWinnersList as the ViewPager overload; luckyDrawId and
            // the caller's info go back to the guest view with the fetched data.
            addDisposable(apiService.getWinnersList(luckyDrawId), new BaseObserver<BaseModel<LuckyDrawInfo>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LuckyDrawInfo> model) {
                    guestView.showWinnersList(luckyDrawId, info, model.getData());
                }
            });
        }

        // 查询是否是中奖用户
        public void isWinner(int luckyDrawId) {
            addDisposable(apiService.isWinner(luckyDrawId), new BaseObserver<BaseModel<LuckyDrawInfo>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LuckyDrawInfo> luckyDrawInfoBaseModel) {
                    LuckyDrawInfo data = luckyDrawInfoBaseModel.getData();
                    // guestView gets the draw id back with the data.
                    guestView.showLuckyDrawResult(luckyDrawId, data);

                }
            });
        }

        // 修改中奖相关的手机号
        public void updateWinnerPhoneNum(int prizeId, String phoneNumber, Action0 action0) {
            // An android.util.ArrayMap holds the two keys prizeId and mobile.
            Map<String, Object> map = new ArrayMap<>();
            map.put("prizeId", prizeId);
            map.put("mobile", phoneNumber);
            addDisposable(apiService.updateWinnerPhoneNum(map), new BaseObserver<BaseModel<Object>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    if (action0 != null) action0.call();
                }
            });
        }

        // 修改中奖相关的收货地址
        public void updateWinnerAddress(int prizeId, int addressId, Action0 action0) {
            // Same success flow as updateWinnerPhoneNum, with addressId in the body in place of
            // mobile.
            Map<String, Object> map = new ArrayMap<>();
            map.put("prizeId", prizeId);
            map.put("addressId", addressId);
            addDisposable(apiService.updateWinnerPhoneNum(map), new BaseObserver<BaseModel<Object>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    if (action0 != null) action0.call();
                }
            });
        }

        // 终止发放优惠券
        public void stopDeliverCoupon(int liveId, int stopType, int ticketExtraId) {
            // The success result is ignored; no view or callback is told.
            addDisposable(apiService.stopDeliverCoupon(liveId, stopType,ticketExtraId), new BaseObserver<BaseModel<String>>(baseView) {
                @Override
                public void onSuccess(BaseModel<String> stringBaseModel) {

                }
            });
        }

        // 终止抽奖
        public void cancelLuckyDraw(int luckDrawId) {
            // As with stopDeliverCoupon, the success result is ignored.
            addDisposable(apiService.cancelLuckyDraw(luckDrawId), new BaseObserver<BaseModel<Object>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Object> objectBaseModel) {

                }
            });
        }

        // 获取抽奖详情
        public void getLuckyDrawDetail(int luckDrawId) {
            // The result goes to baseView, so any role screen can receive the draw detail.
            addDisposable(apiService.getLuckyDrawDetail(luckDrawId), new BaseObserver<BaseModel<LuckyDrawRecord>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LuckyDrawRecord> luckyDrawRecordBaseModel) {
                    baseView.showLuckyDrawDetail(luckyDrawRecordBaseModel.getData());
                }
            });
        }

        // 开启抽奖
        public void startLuckyDraw(int luckDrawId) {
            // Success closes the draw dialog through hmcView, the same as createLuckyDraw.
            addDisposable(apiService.startLuckyDraw(luckDrawId), new BaseObserver<BaseModel<Object>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Object> objectBaseModel) {
                    hmcView.dismissLuckyDrawDialog();
                }
            });
        }

        //获取我的中奖记录
        public void getMyWinningRecord(int liveId) {
            addDisposable(apiService.getMyWinningRecord(liveId), new BaseObserver<BaseModel<List<WinningRecord>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<WinningRecord>> model) {
                    // Only guestView receives the records, read from the data field.
                    guestView.showMyWinningRecord(model.data);
                }
            });
        }
    }

    //主播端和管理的公共控件
    interface IHostAndManagerCommon extends View {
        /**
         * Same signature as in View; redeclaring it adds no second method to implement.
         */
        void getShoppingBagNumberSuccess(int data);

        //获取快捷回复成功
        void onGetQuickReplySuccess(BaseModel<LiveQuickReplyModel> model);

        /**
         * Carries no data; addQuickReply calls it after a reply is created.
         */
        void onAddReplySuccess();

        /**
         * type and pageNum are the isSale and page values the request was made with.
         */
        void getLivingGoodsListSuccess(BaseModel<LivingGoodsBaseModel> model, String type, int pageNum);

        /**
         * Called by deleteQuickReply on success, without the deleted id.
         */
        void deleteQuickReplySuccess();

        // 解除禁言成功
        void onRemoveForbidSuccess();

        // 解除拉黑成功
        void onRemoveBlackSuccess();

        //获取所有待上架的商品成功
        void getAllGoodsToBeShelveSuccess(BaseModel<BasePageModel<SysAuGoods>> model);

        //取消主推商品成功
        void cancelMainPushProductSuccess();

        // 获取禁言用户列表成功
        void onGetNoSpeakUserSuccess(BaseModel<LivingBadUserModel> model);

        // 黑名单用户列表成功
        void onGetBlackUserSuccess(BaseModel<LivingBadUserModel> model);

        /**
         * Same signature as View's createShareLiveSuccess, so one implementation serves both.
         */
        void createShareLiveSuccess(BaseModel<Map<String,Object>> newModel);

        // 获取直播优惠券列表成功
        void onGetLivingTicketListSuccess(BaseModel<BasePageModel<LiveTicketModel>> model);

        /**
         * userName is the name passed to sendNotSpeakRequest, not data from the server.
         */
        void onSendNotSpeakRequestSuccess(String userName);

        /**
         * userName is the name passed to sendBlackListRequest, not data from the server.
         */
        void onSendBlackListRequestSuccess(String userName);

        // 获取过滤关键词成功
        void getFilterKeywordSuccess(BaseModel<LivingKeywordModel> model);

        // 获取当前在线用户初始数据成功
        void getLiveCurrentOnlineUserInitialDataSuccess(BasePageModel<LiveCurrentOnlineUser> data);
        // 获取当前在线用户列表成功
        void getLiveCurrentOnlineUserSuccess(BasePageModel<LiveCurrentOnlineUser> model);

        // 关闭抽奖弹窗
        void dismissLuckyDrawDialog();

        // 获取抽奖记录
        void showLuckyDrawRecord(ViewPager viewPager, List<LuckyDrawRecord> data);

        /**
         * Host and manager form of showWinnersList, taking the ViewPager given to getWinnersList;
         * the guest form in GuestView takes an id and two LuckyDrawInfo values instead.
         */
        void showWinnersList(ViewPager viewPager, LuckyDrawInfo data);
    }

    //观众端和管理的公共控件
    interface IGuestAndManagerCommon extends View {
        // 订阅直播成功
        void setLivingAlarmSuccess();

        // 获取主播信息成功
        void getHostInfoSuccess(SeedingVipCenterFallsModel data);
    }

    //观众和回放端
    interface IGuestAndPlaybackCommon extends View {
        //获取直播商品列表成功
        void getLivingGoodsListSuccess(BaseModel<LivingGoodsBaseModel> model);
    }

    //主播端独有的控件
    interface HostView extends IHostAndManagerCommon {
        //开播成功
        void onPostStatusSuccess();

        // 直播结束上报成功
        void postOverStatusSuccess(BaseModel<LiveFinalData> model);

    }

    //管理员端独有的控件
    interface ManagerView extends IHostAndManagerCommon, IGuestAndManagerCommon {
    }

    //观众端独有的控件
    interface GuestView extends View, IGuestAndManagerCommon, IGuestAndPlaybackCommon {

        // 优惠券领取成功
        void onDrawCouponSuccess(BaseModel<LivingCouponModel> model);

        // 优惠券领取失败
        void onDrawCouponError(BaseModel<LivingCouponModel> model);

        // 展示中奖名单
        void showWinnersList(int luckyDrawId, LuckyDrawInfo info, LuckyDrawInfo data);

        // 显示抽奖结果
        void showLuckyDrawResult(int luckyDrawId, LuckyDrawInfo data);

        // 展示我的中奖记录
        void showMyWinningRecord(List<WinningRecord> records);
    }

    //回放端独有的控件
    interface PlaybackView extends View, IGuestAndPlaybackCommon {

        /**
         * Receives the cart result of addGoodsShopCar.
         */
        void addShopCarSuccess(BaseModel<CreateOrderSuccessModel> data);

        /**
         * Receives the node list from getMainProductList.
         */
        void getMainProductListSuccess(BaseModel<List<PlaybackNodeModel>> model);

        /**
         * goodsName, goodsType and activityId are the values given to updateAttrGoods, returned
         * alongside the response.
         */
        void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> model, String goodsName, String goodsType, Integer activityId);
    }
}
