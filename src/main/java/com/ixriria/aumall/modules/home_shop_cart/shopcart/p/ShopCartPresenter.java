/*
 * Presenter for the shopping cart screen. Each public method sends exactly one request through the
 * inherited apiService and registers it with addDisposable. On success, the response goes to the
 * matching ShopCartView callback, so results reach the view only asynchronously. The point cart
 * and the regular cart share these endpoints and are told apart by the type string and by the 0/1
 * flag that getType derives from it. Cart-wide operations identify the cart by the device's
 * Android ID plus the inherited token. Cart listing branches on whether room ids are given, and
 * order creation branches on whether a live float window is open; each branch uses a different
 * request.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.Live.widget.floatwindow.IFloatWindowImpl;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithPromotionGeneralModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.v.ShopCartView;
import com.ixriria.aumall.parentPresenter.LikeGoodsPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class ShopCartPresenter extends LikeGoodsPresenter<ShopCartView> {

    /**
     * The view is handed to the superclass, and every observer below reaches it as baseView.
     */
    public ShopCartPresenter(ShopCartView baseView) {
        super(baseView);
    }

    /**
     * 添加换购商品
     */
    public void addRedemptGoods(Integer fullPriceMoneyCondition, Integer productId, Integer num) {
        // The view receives only the server's message text, not the data payload.
        addDisposable(apiService.addRedemptGoods(fullPriceMoneyCondition, productId, num), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.addRedemptGoodsSuccess(stringBaseModel.getMsg());
            }
        });
    }

    /**
     * 底部购物车下的商品加价购）赠品
     */
    public void getGoodsCarGiftList(Integer promotionId                                            ) {
        // promotionId is passed back together with the gift list, so the view can match the result
        // to the promotion it requested.
        addDisposable(apiService.getGoodsCarGiftList(promotionId), new BaseObserver<BaseModel<List<PromotionListModelNew>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PromotionListModelNew>> baseModel) {
                baseView.getGoodsCarGiftListSuccess(baseModel.getData(),promotionId);

            }
        });
    }
    /**
     * 底部购物车下的商品加价购）赠品 - 删除
     */
    public void deletePresenter(Integer fullPriceMoneyConditionId                                             ) {
        // This uses the same deleteRedemptGoods endpoint as the method below, but it hands the
        // view the whole response. The callback it reaches has an empty default in ShopCartView.
        addDisposable(apiService.deleteRedemptGoods(fullPriceMoneyConditionId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
           baseView.deleteGoodsCarGiftListSuccess(stringBaseModel);

            }
        });
    }

    /**
     * 底部购物车下的商品加价购）赠品 - 提交
     */
    public void submitGiveawayList(Integer cartId                                             ) {
        // submitSuccess also defaults to a no-op, so a view that does not override it never sees
        // this result.
        addDisposable(apiService.submitGiveawayList(cartId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.submitSuccess(stringBaseModel);

            }
        });
    }

    /**
     * 删除换购商品
     */
    public void deleteRedemptGoods(Integer giftListId) {
        addDisposable(apiService.deleteRedemptGoods(giftListId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.deleteRedemptGoodsSuccess(stringBaseModel.getMsg());
            }
        });
    }

    /**
     * 积分购物车返回 1，其余返回 0
     */
    private int getType(String type){
        // Because the constant comes first in the equals call, a null type returns 0 instead of
        // throwing. For example, "point" gives 1, while any other string or null gives 0.
        return "point".equals(type) ? 1 : 0;
    }

    /**
     * 一键删除失效商品
     */
    public void deleteALLFailure(String type) {
        // The result goes to the same deleteShopCarGoods callback used by single and multiple
        // deletion, so the view handles all three the same way.
        addDisposable(apiService.deleteALLFailure(type), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.deleteShopCarGoods(baseModel);
            }
        });
    }

    /**
     * 点击全选 、 取消全选
     */
    public void checkAllOrCancel(int isCheck, String type) {
        // The device's Android ID and the inherited token identify the cart. The type is sent
        // twice: once as the raw string and once as the 0/1 flag from getType.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.shopCarCheckAll(androidId, token, isCheck, type, getType(type)), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.checkAllOrCancel(baseModel);
            }
        });
    }

    /**
     * 猜你喜欢
     */
    public void getGuessYourLikeGoodsList() {
        // The fixed "shopCar" argument is the only input, and the view receives the list still
        // wrapped in its BaseModel.
        addDisposable(apiService.getGuessYourLikeGoodsListNew("shopCar"), new BaseObserver<BaseModel<List<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GoodListInfo>> baseModel) {
                baseView.getGuessYourLikeGoodsList(baseModel);
            }
        });
    }

    @Override
    public void getGuessYourLikeAds(Integer id) {
        // This overrides the inherited method, so the ad result is delivered through this
        // presenter's ShopCartView; the id is passed through unchanged.
        addDisposable(apiService.guessYouLikePic(id), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> baseModel) {
                baseView.getGuessYourListSuccess(baseModel);
            }
        });
    }

    /**
     * 批量移入收藏夹
     */
    public void collectionGoodsSuccess(List<Integer> collectionIds) {
        // The whole id list goes out in one request, and collectionGoodsSuccess runs once for the
        // batch.
        addDisposable(apiService.moveShopCarGoods(collectionIds), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.collectionGoodsSuccess(baseModel);
            }
        });
    }

    /**
     * 购物车单个商品选中状态 和  更新商品数量
     */
    public void updateShopCarStatusOrNum(ShopCartGoodsListModel shopCartGoodsModel, String type, Action0 action0) {
        // Every field of the item is read at call time, so the model must already hold the new
        // status or num before this method is called.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.updateShopStatusOrNum(shopCartGoodsModel.getId(), shopCartGoodsModel.getStatus(),
                shopCartGoodsModel.getGoodsId(), shopCartGoodsModel.getProductId(), shopCartGoodsModel.getNum(),
                androidId, token, type, getType(type)),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> stringResultModel) {
                        // Only the exact string "操作成功" is treated as the plain success message.
                        // Any other message is shown as a toast, and the view is still updated
                        // afterwards.
                        if (!"操作成功".equals(stringResultModel.getMsg())) {
                            ToastUtils.showMsg(stringResultModel.getMsg());
                        }
                        baseView.updateShopCarStatusOrNum(stringResultModel);
                    }

                    // On failure, the superclass handling runs first and then the optional
                    // action0, giving the caller a hook that runs only on error. Passing null
                    // skips the hook.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (null != action0) {
                            action0.call();
                        }
                    }
                });
    }

    /**
     * 获取积分商品购物车列表
     */
    public void getPointGoodsCartList() {
        // This uses the same view callback as the regular cart list, so the callback alone does
        // not say which list arrived.
        addDisposable(apiService.getPointGoodsShopCarList(), new BaseObserver<BaseModel<ShopCartWithPromotionGeneralModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShopCartWithPromotionGeneralModel> shopCartModelBaseModel) {
                baseView.getShopCartGoodsList(shopCartModelBaseModel);
            }
        });
    }

    /**
     * 获取购物车列表
     */
    public void getShopCartGoodsList(String type, String roomids) {
        // Empty or null roomids requests the full cart through getShopCartGoodsList. Otherwise,
        // the room-filtered request returns a map of item lists and goes to
        // getLittleWarehouseSuccess. For example, roomids "" takes the first branch.
        if (TextUtils.isEmpty(roomids)) {
            addDisposable(apiService.getShopCarList(type), new BaseObserver<BaseModel<ShopCartWithPromotionGeneralModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<ShopCartWithPromotionGeneralModel> shopCartModelBaseModel) {
                    baseView.getShopCartGoodsList(shopCartModelBaseModel);
                }
            });
        } else {
            addDisposable(apiService.getShopCarList(type, roomids), new BaseObserver<BaseModel<Map<String, List<ShopCartGoodsListModel>>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Map<String, List<ShopCartGoodsListModel>>> shopCartModelBaseModel) {
                    baseView.getLittleWarehouseSuccess(shopCartModelBaseModel);
                }
            });
        }
    }

    /**
     * 删除购物车下的一个商品
     */
    public void deleteShopCarGoodsOne(Integer productId, Integer cartId, String type) {
        // Unlike the multi-item delete, this request names the item by productId and cartId and
        // sends no device id or token.
        addDisposable(apiService.deleteCarGoodsOne(productId, cartId, getType(type)), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringResultModel) {
                baseView.deleteShopCarGoods(stringResultModel);
            }
        });
    }

    /**
     * 删除购物车下多个商品
     */
    public void deleteShopCarGoodsList(String type) {
        // No item ids are passed, only the device id, the token and the cart-kind flag.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        addDisposable(apiService.deleteCarGoodsList(androidId, token, getType(type)), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringResultModel) {
                baseView.deleteShopCarGoods(stringResultModel);
            }
        });
    }

    /**
     * 创建订单
     */
    public void createOrders(String cartIds) {
        // With no float window open, a plain order is created. Otherwise, the order is tagged
        // "live" with the live id read from the window.
        if (null == FloatWindow.get()) {
            addDisposable(apiService.createOrders(cartIds), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> createOrderSuccessModelBaseModel) {
                    baseView.createOrdersSuccess(createOrderSuccessModelBaseModel);
                }
            });
        } else {
            // The three leading nulls leave those createOrders parameters unset; only cartIds, the
            // "live" tag and the live id are supplied.
            addDisposable(apiService.createOrders(null, null, null, cartIds, "live", ((IFloatWindowImpl) FloatWindow.get()).getLiveId()), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> createOrderSuccessModelBaseModel) {
                    baseView.createOrdersSuccess(createOrderSuccessModelBaseModel);
                }
            });
        }
    }

    /**
     * Switches the promotion on one cart item. The view learns only that the call succeeded, not
     * any returned data.
     */
    public void changePromotion(Integer promotionId, Integer cartId, Integer productId, Integer num, String formatType) {

        addDisposable(apiService.changePromotion(promotionId, cartId, productId, num, formatType), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.onChangePromotionSuccess();
            }
        });
    }

    /**
     * The arguments go into the request unchanged. The callback gets goodsId, productId, num and
     * formatType back, with formatType arriving as the parameter named attributeValue.
     */
    public void updateAttrGoods(Integer promotionId, Integer goodsId, Integer productId,
                                Integer num, String formatType, String activityId, final Integer cartId, final Integer tabHeight, final Integer itemHeight) {
        addDisposable(apiService.updateAttrGoods(promotionId, goodsId, productId, num, formatType, activityId, cartId, tabHeight, itemHeight), new BaseObserver<BaseModel<AttributeGoodsDialogModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AttributeGoodsDialogModel> attributeGoodsDialogModelBaseModel) {
                baseView.updateAttrGoodsCallBack(attributeGoodsDialogModelBaseModel, goodsId, productId,
                        num, formatType);
            }

            // 不执行默认的开始处理
            @Override
            protected void onStart() {
            }
        });
    }

    /**
     * Only the fact of success reaches the view, and changeAttrSuccess has an empty default in
     * ShopCartView.
     */
    public void changeAttribute(Integer attributeValueId, Integer cartId) {
        addDisposable(apiService.changeAttribute(attributeValueId, cartId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.changeAttrSuccess();
            }
        });

    }
}
