/*
 * Issues the goods-detail screen's network requests and routes each reply to
 * GoodsDetailActivityView. Each public method builds one apiService call and passes it to
 * addDisposable with a BaseObserver bound to the view, and that observer's onSuccess forwards the
 * response wrapper to a matching view callback. getCommentsList differs: it hands its result to a
 * caller-supplied Callback instead. The order-creation overloads share one branching rule: an
 * existing floating window makes the order a live order, a qualifying job source makes it a task
 * order, and anything else becomes a plain order. The only presenter state used is apiService,
 * token and baseView, inherited from BasePresenter.
 */
package com.ixriria.aumall.modules.home.goods_detail.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.Live.widget.floatwindow.IFloatWindowImpl;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.ixriria.aumall.modules.home.goods_detail.model.PushTypeModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsDetailActivityView;
import com.ixriria.aumall.utils.Callback;
import com.ixriria.aumall.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivityPresenter extends BasePresenter<GoodsDetailActivityView> {
    public GoodsDetailActivityPresenter(GoodsDetailActivityView baseView) {
        super(baseView);
    }

    /**
     * Unlike the other requests, the result goes to modelCallback rather than the view, and a null
     * callback drops it. The token argument is passed last to goodsCommentList, after id, current
     * and size.
     */
    public void getCommentsList(Integer token, Integer id, Integer current, Integer size, Callback<BaseModel<GoodsComments>> modelCallback) {
        addDisposable(
                apiService.goodsCommentList(id, current, size, token),
                new BaseObserver<BaseModel<GoodsComments>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<GoodsComments> goodsCommentsBaseModel) {
                        if (modelCallback != null) {
                            modelCallback.onCallBack(goodsCommentsBaseModel);
                        }
                    }

                    // Overriding onStart with an empty body replaces BaseObserver's start
                    // behaviour for this request, so whatever the base does when a request begins
                    // is skipped here. updateAttrGoods does the same.
                    @Override
                    protected void onStart() {
                    }
                });
    }

    /**
     * Builds the detail request from separate arguments, whereas getGoodsDetailData takes a
     * prepared map. Both end in the same view callback, getGoodsDetailDataSuccess, so the view
     * cannot tell which request produced a reply.
     */
    public void getGoodsDetailDataAtRefresh(Integer id, Integer userId, String searchCode, Integer skuId, Integer addressId,
                                            Integer couponId, Integer quantity) {
        addDisposable(
                apiService.getGoodsDetailDataAtRefresh(id, userId, searchCode, skuId, addressId, couponId, quantity),
                new BaseObserver<BaseModel<AppGoodsFinalModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<AppGoodsFinalModel> appGoodsFinalModelBaseModel) {
                        baseView.getGoodsDetailDataSuccess(appGoodsFinalModelBaseModel);
                    }
                });
    }

    public void getGoodsDetailData(Map<String, Object> goodsDetailMap) {
        addDisposable(
                apiService.getGoodsDetailData(goodsDetailMap),
                new BaseObserver<BaseModel<AppGoodsFinalModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<AppGoodsFinalModel> appGoodsFinalModelBaseModel) {
                        baseView.getGoodsDetailDataSuccess(appGoodsFinalModelBaseModel);
                    }
                });
    }

    public void isGoodsInLive(Integer goodsId) {
        // The endpoint is passed as an explicit absolute address string along with the goods id,
        // and the reply goes to checkIsGoodsInLiveSuccess.
        addDisposable(
                apiService.isGoodsInLive("https://app.shop.example/app/live/liveProduct/checkInLive", goodsId),
                new BaseObserver<BaseModel<LiveListModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<LiveListModel> liveListModelBaseModel) {
                        baseView.checkIsGoodsInLiveSuccess(liveListModelBaseModel);
                    }
                });
    }

    public void getPushTypeInfo(Integer id) {
        addDisposable(
                apiService.getPushType(id),
                new BaseObserver<BaseModel<PushTypeModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<PushTypeModel> pushTypeModelBaseModel) {
                        baseView.getPushTypeInfoSuccess(pushTypeModelBaseModel);
                    }
                });
    }

    public void virtualGroup(Integer id, Integer groupId, Integer type) {
        // Uses the inherited token field rather than a parameter, sent together with id and
        // groupId.
        addDisposable(
                apiService.virtualGroup(token, id, groupId),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                        baseView.virtualGroupSuccess(stringBaseModel);
                    }
                });
    }

    /**
     * 商品自动提醒
     *
     * @param id
     */
    public void arrivalNotice(Integer id) {
        addDisposable(
                apiService.arrivalNotice(id),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        // The server's string reply is passed to setArrivalNotice unchanged.
                        baseView.setArrivalNotice(baseModel);
                    }
                });
    }

    public void updateAttrGoods(Integer token, Integer goodsId, Integer id,
                                Integer ids, String name, String value, Integer quantity, Integer typeFlag, Integer
                                        spuId) {
        // All nine arguments pass straight through, in the same order, to
        // apiService.updateAttrGoods. GroupDetailPresenter calls the same endpoint with fixed
        // values in several of these slots.
        addDisposable(
                apiService.updateAttrGoods(token, goodsId, id, ids, name, value, quantity, typeFlag, spuId),
                new BaseObserver<BaseModel<AttributeGoodsDialogModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<AttributeGoodsDialogModel> basePageModelBaseModel) {
                        baseView.updateAttrGoodsCallBack(basePageModelBaseModel);
                    }

                    @Override
                    protected void onStart() {
                    }
                });
    }

    /**
     * 加入到购物车
     *
     * @param addShopCarMap
     */
    public void addGoodsShopCar(Map<String, Object> addShopCarMap) {
        // Reads the device's Android ID from the application context on every call and sends it
        // alongside the cart map, which is passed through as given.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(
                apiService.addGoodsShopCar(androidId, addShopCarMap),
                new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<CreateOrderSuccessModel> baseModel) {
                        baseView.addShopCarSuccess(baseModel);

                    }
                });
    }

    public void createOrders(Integer spuId, Integer skuId, Integer couponId, String type, String sourceFlag,
                             Integer flag, Integer taskId) {
        // Convenience overload that orders a single unit by delegating with goodsCount 1.
        createOrders(spuId, skuId, couponId, type, sourceFlag, flag, taskId, 1);
    }

    /**
     * The floating-window check comes first. While a window exists, sourceFlag, flag, taskId and
     * goodsCount are not sent, and the order is tagged with that window's live id. Otherwise a
     * task order needs sourceFlag "job", flag 2 and a positive taskId. For example, ("job", 2, 7)
     * sends source "task" with "7", while ("job", 1, 7) falls through to a plain order carrying
     * goodsCount.
     */
    public void createOrders(Integer spuId, Integer skuId, Integer couponId, String type, String sourceFlag,
                             Integer flag, Integer taskId, Integer goodsCount) {
        if (FloatWindow.get() == null) {
            // Because && short-circuits, flag and taskId are unboxed only once sourceFlag equals
            // "job". In that case both must be non-null, or the unboxing throws.
            if ("job".equals(sourceFlag) && 2 == flag && taskId > 0) {
                addDisposable(
                        apiService.createOrders(spuId, skuId, couponId, type, "task", String.valueOf(taskId)),
                        new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                                baseView.createOrdersSuccess(model);
                            }
                        });
            } else {
                addDisposable(
                        apiService.createOrders(spuId, skuId, couponId, type, goodsCount),
                        new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                                baseView.createOrdersSuccess(model);
                            }
                        });
            }
        } else {
            // FloatWindow.get() is cast to IFloatWindowImpl to read getLiveId, so the window must
            // be that implementation. The caller-supplied type is still sent with the live order.
            addDisposable(
                    apiService.createOrders(spuId, skuId, couponId, type, "live",
                            ((IFloatWindowImpl) FloatWindow.get()).getLiveId()),
                    new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                            baseView.createOrdersSuccess(model);
                        }
                    });
        }
    }

    /**
     * Same branching as the eight-argument overload, but the order type is decided here instead of
     * being passed in. Task orders use "normal". Other plain orders use "deposit" when
     * isDepositGoods is true and "normal" otherwise, always with quantity 1. Live orders send a
     * null type.
     */
    public void createOrders(Integer spuId, Integer skuId, Integer couponId, String sourceFlag, Integer flag,
                             Integer taskId, boolean isDepositGoods) {
        if (FloatWindow.get() == null) {
            if ("job".equals(sourceFlag) && 2 == flag && taskId > 0) {
                addDisposable(
                        apiService.createOrders(spuId, skuId, couponId, "normal", "task", String.valueOf(taskId)),
                        new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                                baseView.createOrdersSuccess(model);
                            }
                        });
            } else {
                String goodsType = isDepositGoods ? "deposit" : "normal";
                addDisposable(
                        apiService.createOrders(spuId, skuId, couponId, goodsType, 1),
                        new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                                baseView.createOrdersSuccess(model);
                            }
                        });
            }
        } else {
            addDisposable(
                    apiService.createOrders(spuId, skuId, couponId, null, "live",
                            ((IFloatWindowImpl) FloatWindow.get()).getLiveId()),
                    new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                            baseView.createOrdersSuccess(model);
                        }
                    });
        }
    }

    public void pullNewJobFinishRequest(int jobId) {
        // The reply is ignored: onSuccess is empty and no view callback fires, so a caller learns
        // nothing of the outcome beyond what BaseObserver itself does.
        addDisposable(
                apiService.getPullNewJobFinish(jobId),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {

                    }
                });
    }

    /**
     * 收藏单个商品接口
     *
     * @param goodsId
     */
    public void collectionGoodsSuccess(Integer goodsId) {
        // Sends the single goods id and forwards the reply string to collectionGoodsSuccess.
        addDisposable(
                apiService.collectionGoods(goodsId),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        baseView.collectionGoodsSuccess(baseModel);
                    }
                });
    }

    public void deleteCollectionSuccess(Integer id) {
        // deleteCollection takes a list of ids, so the single id is wrapped in a one-element list.
        // A null id would be added as a null entry.
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        addDisposable(
                apiService.deleteCollection(ids),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        baseView.deleteCollectionSuccess(baseModel);
                    }
                });
    }

    public void getHomeSearchLoop(Integer id) {
        // The reply is a list of strings, forwarded whole to getSearchLoopSuccess.
        addDisposable(
                apiService.getSearchCarousel(id),
                new BaseObserver<BaseModel<List<String>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<String>> baseModel) {
                        baseView.getSearchLoopSuccess(baseModel);
                    }
                });
    }

    /**
     * 分享商品详情: content is the goods id, send the share target (0 chat, 1 timeline).
     */
    public void shareGoodsDetail(String content, Integer send) {
        // Uses the inherited token and the literal "product" as the second argument.
        // GroupDetailPresenter sends "group" to the same call and reports to a different view
        // method.
        addDisposable(
                apiService.shareGoodsDetail(token, "product", content, send),
                new BaseObserver<BaseModel<ShareModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ShareModel> model) {
                        baseView.shareWechatSuccess(model);
                    }
                });
    }
}
