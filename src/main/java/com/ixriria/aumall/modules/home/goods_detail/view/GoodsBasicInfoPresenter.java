/*
 * Issues the goods detail page's network requests and routes each response to a callback. Every
 * method pairs an apiService call with a BaseObserver and hands both to addDisposable; on success
 * the result goes either to a Consumer the caller supplies or to the matching method on the nested
 * GoodsBasicInfoView. That view passes loading, error and error-code handling to the activity it
 * wraps, and its result methods are empty, so callers subclass it and override only the results
 * they use.
 */
package com.ixriria.aumall.modules.home.goods_detail.view;

import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.common_webview.view.Consumer;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BuyShowImageModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.DialogProductModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;

import java.util.List;

/**
 * The type parameter is the nested class, not an interface, so baseView calls resolve to the empty
 * methods declared there unless a subclass overrides them.
 */
public class GoodsBasicInfoPresenter extends BasePresenter<GoodsBasicInfoPresenter.GoodsBasicInfoView> {

    public GoodsBasicInfoPresenter(GoodsBasicInfoView baseView) {
        super(baseView);
    }

    /**
     * Unlike the next method, this hands only the data list to the consumer, and a null response
     * is dropped rather than passed on.
     */
    public void getGoodsBuyShowImageList(Integer goodsId, Consumer<List<BuyShowImageModel>> callBack) {
        addDisposable(apiService.getGoodsBuyShowImageList(goodsId), new BaseObserver<BaseModel<List<BuyShowImageModel>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<BuyShowImageModel>> model) {
                if (model == null) return;
                callBack.accept(model.getData());
            }
        });
    }

    /**
     * The whole response goes to the consumer without a null check, so the callback receives it as
     * is.
     */
    public void getDialogProductListData(Integer goodsId, Consumer<BaseModel<List<DialogProductModel>>> callBack) {
        addDisposable(apiService.getDialogProductListData(goodsId), new BaseObserver<BaseModel<List<DialogProductModel>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<DialogProductModel>> model) {
                callBack.accept(model);
            }
        });
    }

    /**
     * Sends the presenter's token with the goods id; the result goes to
     * getGoodsGroupDialogListDataSuccess rather than to a Consumer.
     */
    public void getGroupDialogListData(Integer goodsId) {
        addDisposable(apiService.getGroupDialogListData(token, goodsId),
                new BaseObserver<BaseModel<List<GroupGoodsDetailModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<GroupGoodsDetailModel>> model) {
                        baseView.getGoodsGroupDialogListDataSuccess(model);
                    }
                });
    }

    /**
     * The success handler is empty, so nothing is reported to the view after the request finishes.
     */
    public void pullNewJobFinishRequest(int groupBuyId) {
        addDisposable(apiService.getPullNewJobFinish(groupBuyId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {

            }
        });
    }

    /**
     * The id passed in is handed back to the view with the result, so the view can tell which
     * notice request finished.
     */
    public void noticeTimesGoods(Integer goodsId, Integer id) {
        addDisposable(apiService.noticeTimesGoods(token, goodsId, id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.noticeTimesGoodsSuccess(model, id);
            }
        });
    }

    /**
     * Returns early on a null selection, since its promotion activity id is part of the request;
     * on success the same selection object is handed back to the view.
     */
    public void selectPromotionList(Integer goodsId, Integer manajGoodsId, PromotionModel selectPromotionModel) {
        if (selectPromotionModel == null) return;
        addDisposable(apiService.selectPromotionList(goodsId, manajGoodsId, selectPromotionModel.getPromotionActivityId())
                , new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        baseView.selectPromotionListSuccess(model, selectPromotionModel);
                    }
                });
    }

    public void getPromotionList(Integer manajId, Integer goodsId) {
        addDisposable(apiService.getPromotionActivityList(manajId, goodsId), new BaseObserver<BaseModel<List<PromotionModel>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<PromotionModel>> model) {
                baseView.getPromotionListSuccess(model);
            }
        });
    }

    /**
     * The id is turned into text by string concatenation, so a null id is sent as the text "null".
     */
    public void getTicket(Integer id) {
        addDisposable(apiService.getTicket(token, id + ""), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getTicketSuccess(model);
            }
        });
    }

    public void getCouponListByGoodsId(Integer id) {
        addDisposable(apiService.getGoodsDetailCouponList(id), new BaseObserver<BaseModel<CouponDetailItemModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CouponDetailItemModel> model) {
                baseView.getCouponDetailItemSuccess(model);
            }
        });
    }

    /**
     * The fixed "goodsDetail" argument goes with the goods id on every call.
     */
    public void getGuessYourLikeGoodsList(Integer goodsId) {
        addDisposable(apiService.getGuessYourLikeGoodsList(goodsId, "goodsDetail"),
                new BaseObserver<BaseModel<List<GoodListInfo>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<GoodListInfo>> model) {
                        baseView.getGuessYourLikeGoodsList(model);
                    }
                });
    }

    public void getGuessYourLikeAds(Integer id) {
        addDisposable(apiService.guessYouLikePic(id), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> model) {
                baseView.getGuessYourListSuccess(model);
            }
        });
    }

    /**
     * The API method is getGoodsDetailData, but its response is a string and is routed to the H5
     * detail callback.
     */
    public void getGoodsDetailH5Data(Integer goodsId) {
        addDisposable(apiService.getGoodsDetailData(goodsId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getGoodsDetailH5DataSuccess(model);
            }
        });
    }

    /**
     * The first argument goes to getBrandGoodsDetailList ahead of the goods id, and the list goes
     * to getGoodsBrandListSuccess.
     */
    public void getGoodsBrandNameList(Integer id, Integer goodsId) {
        addDisposable(apiService.getBrandGoodsDetailList(id, goodsId),
                new BaseObserver<BaseModel<List<BrandDetailModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<BrandDetailModel>> model) {
                        baseView.getGoodsBrandListSuccess(model);
                    }
                });
    }

    /**
     * Must be built with a non-null activity, because the loading and error methods call it
     * without a check.
     */
    public static class GoodsBasicInfoView implements BaseView {
        private BaseActivity activity;

        public GoodsBasicInfoView(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public BaseActivity getBaseActivity() {
            return activity;
        }

        @Override
        public void showLoading() {
            activity.showLoading();
        }

        @Override
        public void hideLoading() {
            activity.hideLoading();
        }

        @Override
        public void showError(String errorMsg) {
            activity.showError(errorMsg);
        }

        @Override
        public void onErrorCode(BaseModel model) {
            activity.onErrorCode(model);
        }

        /**
         * Empty until a subclass overrides it; the id is the one given to noticeTimesGoods.
         */
        public void noticeTimesGoodsSuccess(BaseModel<String> model, Integer id) {
        }

        public void selectPromotionListSuccess(BaseModel<String> model, PromotionModel selectPromotionModel) {
        }

        public void getPromotionListSuccess(BaseModel<List<PromotionModel>> model) {

        }

        public void getTicketSuccess(BaseModel<String> model) {
        }

        public void getCouponDetailItemSuccess(BaseModel<CouponDetailItemModel> model) {
        }

        public void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> model) {
        }

        public void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> model) {
        }

        public void getGoodsDetailH5DataSuccess(BaseModel<String> model) {
        }

        public void getGoodsGroupDialogListDataSuccess(BaseModel<List<GroupGoodsDetailModel>> model) {
        }

        public void getGoodsBrandListSuccess(BaseModel<List<BrandDetailModel>> model) {
        }
    }
}
