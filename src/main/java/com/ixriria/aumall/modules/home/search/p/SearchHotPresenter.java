/*
 * Presenter for the search screen that turns SearchView requests into API calls. Each method
 * passes a request from apiService, together with a BaseObserver bound to baseView, to
 * addDisposable. The observer's onSuccess hands the reply to one SearchView callback; only
 * getKeyWordInfo also forwards errors. Besides search words and goods, it covers the cart, price
 * totals, gifts, no-mail data and guess-you-like content. The add-to-cart methods check the
 * floating live window first and tag the request with its live id when one is open.
 */
package com.ixriria.aumall.modules.home.search.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.Live.widget.floatwindow.IFloatWindowImpl;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.search.v.SearchView;
import com.ixriria.aumall.modules.home_brand.type.m.KeyWordModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.coupon.m.MailNoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.Promotion;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_me.coupon.m.TotalPriceModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.utils.CommonUtils;

import java.util.List;
import java.util.Map;

public class SearchHotPresenter extends BasePresenter<SearchView> {
    public SearchHotPresenter(SearchView view) {
        super(view);
    }

    /**
     * Requests one page of MailNoModel items and passes the whole BaseModel, not just its data, to
     * getNoMailDataSuccess.
     */
    public void getNoMailData(Integer page, Integer pageSize) {
        addDisposable(apiService.getNoMailData(page, pageSize), new BaseObserver<BaseModel<List<MailNoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MailNoModel>> model) {
                baseView.getNoMailDataSuccess(model);
            }
        });
    }

    /**
     * Calls calTotalPrice without the token. Its reply goes to the same calTotalPriceSuccess as
     * calTotalPrice and calTotalPlatformPrice, so the view cannot tell which request answered.
     */
    public void calTotalPromotionPrice(Integer orderId) {
        addDisposable(apiService.calTotalPrice(orderId), new BaseObserver<BaseModel<TotalPriceModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TotalPriceModel> model) {
                baseView.calTotalPriceSuccess(model);
            }
        });
    }

    /**
     * Uses the same endpoint name as calTotalPromotionPrice, but passes the token as the first
     * argument.
     */
    public void calTotalPrice(Integer orderId) {
        addDisposable(apiService.calTotalPrice(token, orderId), new BaseObserver<BaseModel<TotalPriceModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TotalPriceModel> model) {
                baseView.calTotalPriceSuccess(model);
            }
        });
    }

    /**
     * Platform variant of the total, which also reports through calTotalPriceSuccess.
     */
    public void calTotalPlatformPrice(Integer orderId) {
        addDisposable(apiService.calTotalPlatformPrice(orderId), new BaseObserver<BaseModel<TotalPriceModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TotalPriceModel> model) {
                baseView.calTotalPriceSuccess(model);
            }
        });
    }

    public void addGoodsShopCar(Integer goodsId, int num, Integer skuId, Integer shopId) {
        // The Android id read from the application context is sent as the device id with the cart
        // request.
        String deviceId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        // With no floating window open, the plain cart call is used. Otherwise the call also sends
        // "live" and the window's live id, which requires FloatWindow.get() to return an
        // IFloatWindowImpl for the cast.
        if (FloatWindow.get() == null) {

            addDisposable(apiService.addGoodsShopCar(deviceId, token, goodsId, num, skuId, shopId), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                    baseView.addShopCarSuccess(model);
                }
            });
        } else {
            // A live stream is open in the floating window: attribute the purchase to it
            addDisposable(apiService.addGoodsShopCar(deviceId, token, goodsId, num, skuId, shopId,
                    "live",
                    ((IFloatWindowImpl) FloatWindow.get()).getLiveId()),
                    new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                            baseView.addShopCarSuccess(model);
                        }
                    });
        }
    }

    /**
     * Unlike addGoodsShopCar, the call made without a floating window sends no token. When a live
     * window is open, it uses the same tokened live call as addGoodsShopCar.
     */
    public void addGoodsShopCarFromPlatform(Integer goodsId, int num, Integer skuId, Integer shopId) {
        String deviceId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        if (FloatWindow.get() == null) {
            addDisposable(apiService.addGoodsShopCar(deviceId, goodsId, num, skuId, shopId), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                    baseView.addShopCarSuccess(model);

                }
            });
        } else {
            addDisposable(apiService.addGoodsShopCar(deviceId, token, goodsId, num, skuId, shopId
                    , "live",
                    ((IFloatWindowImpl) FloatWindow.get()).getLiveId()), new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                    baseView.addShopCarSuccess(model);
                }
            });
        }
    }

    /**
     * Fetches the hot words for a category and passes the full reply to getHotSearchWordSuccess.
     */
    public void getHotSearchWords(Integer catId) {
        addDisposable(apiService.getHotSearchWordsNew(catId), new BaseObserver<BaseModel<List<KeyWordModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<KeyWordModel>> model) {

                baseView.getHotSearchWordSuccess(model);
            }
        });
    }

    /**
     * Looks up details for one keyword. onError is overridden so that a failed reply reaches
     * getKeyInfoError together with the keyword, letting the view act on the term that failed.
     */
    public void getKeyWordInfo(String keyword) {
        addDisposable(apiService.getHotSearchWordsInfo(keyword), new BaseObserver<BaseModel<KeyWordModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<KeyWordModel> model) {

                baseView.getKeyInfoSuccess(model);
            }


            @Override
            public void onError(BaseModel<KeyWordModel> value) {
                baseView.getKeyInfoError(value, keyword);
            }
        });
    }

    /**
     * Fetches suggested search strings for a typed keyword. Unlike getKeyWordInfo, it has no
     * onError override.
     */
    public void getKeyWordRecommand(String keyword) {
        addDisposable(apiService.getSearchWordsRecommend(keyword), new BaseObserver<BaseModel<List<String>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<String>> model) {
                baseView.getKeySearchRecomSuccess(model);
            }

        });
    }

    /**
     * Fetches the recommended goods for a category as a plain list and passes them to
     * getSearchRecommandGoodsList.
     */
    public void getSearchRecommand(Integer catId) {
        addDisposable(apiService.getSearchRecommandGoods(catId), new BaseObserver<BaseModel<List<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysAuGoods>> model) {
                baseView.getSearchRecommandGoodsList(model);

            }
        });
    }

    /**
     * The map holds the query parameters and is passed to getCateGoodsList as given; the reply is
     * one page of SysAuGoods.
     */
    public void getSearchGoodsList(Map<String, Object> map) {

        addDisposable(apiService.getCateGoodsList(map), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                baseView.getSearchGoodsList(model);
            }
        });
    }


    /**
     * Unlike most methods here, this one, getGoodsCarGiftList and getPromotionGivenList unwrap the
     * reply and pass only getData() to the view.
     */
    public void checkTicketOrPresent(Integer orderId, Integer goodsId) {
        addDisposable(apiService.checkTicketOrPresent(orderId, goodsId), new BaseObserver<BaseModel<List<PromotionListModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PromotionListModel>> model) {
                baseView.onCheckTicketOrPresentSuccess(model.getData());
            }
        });
    }

    public void getGoodsCarGiftList(Integer orderId) {
        addDisposable(apiService.getGoodsCarGiftList(orderId), new BaseObserver<BaseModel<List<PromotionListModelNew>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PromotionListModelNew>> model) {
                baseView.getGoodsCarGiftListSuccess(model.getData());
            }
        });
    }

    /**
     * Posts submitGiveawayList for the order and passes the string reply to submitSuccess.
     */
    public void submitGiveawayList(Integer orderId) {
        addDisposable(apiService.submitGiveawayList(orderId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.submitSuccess(model);
            }
        });
    }

    /**
     * Overrides a supertype method. It sends the order id with the promotion's discount type
     * value, goods id, number, product id and status. promotion must be non-null, because its
     * getters are called before the request is built.
     */
    @Override
    public void giftSelection(Promotion promotion, Integer orderId) {
        addDisposable(apiService.giftSelection(orderId, promotion.getDiscountsTypeValue(),
                promotion.getGoodsId(), promotion.getNum(),
                promotion.getProductId(), promotion.getStatus()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> value) {
                baseView.changeGiftListSuccess(value);
            }
        });
    }

    /**
     * Fetches the gift goods of one promotion within an order.
     */
    public void getPromotionGivenList(Integer orderId, Integer promotionId) {
        addDisposable(apiService.getPromotionGivenList(orderId, promotionId), new BaseObserver<BaseModel<List<GiftGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GiftGoodsModel>> model) {
                baseView.onPromotiongivenListSuccess(model.getData());
            }
        });
    }


    /**
     * Requests the guess-you-like goods with the fixed argument "search".
     */
    public void getGuessYourLikeGoodsList() {

        addDisposable(apiService.getGuessYourLikeGoodsListNew("search"), new BaseObserver<BaseModel<List<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GoodListInfo>> value) {
                baseView.getGuessYourLikeGoodsList(value);
            }
        });
    }

    /**
     * Fetches the guess-you-like picture data for a category and passes the full reply to
     * getGuessYourListSuccess.
     */
    public void getGuessYourLikeAds(Integer catId) {
        addDisposable(apiService.guessYouLikePic(catId), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> model) {
                baseView.getGuessYourListSuccess(model);
            }
        });
    }
}
