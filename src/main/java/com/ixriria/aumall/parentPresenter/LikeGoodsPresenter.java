/*
 * Loads the "guess you like" goods list and its ad pictures for any screen whose view implements
 * LikeGoodsCallView. The generic bound lets subclasses keep their own view type while both results
 * are still delivered to it. Each method starts one request and forwards the whole BaseModel to
 * the view on success.
 */
package com.ixriria.aumall.parentPresenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;

import java.util.List;

/**
 * Presenter of screens that end with a "guess you like" goods list and its ad pictures.
 */
public class LikeGoodsPresenter<V extends LikeGoodsPresenter.LikeGoodsCallView> extends BasePresenter<V> {

    public LikeGoodsPresenter(V baseView) {
        super(baseView);
    }

    /**
     * type names the asking screen, e.g. "goodsDetail", "orderList".
     */
    public void getGuessYourLikeGoodsList(String type) {
        // Neither request here sends token; type and place are passed through unchecked.
        addDisposable(apiService.getGuessYourLikeGoodsListNew(type), new BaseObserver<BaseModel<List<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GoodListInfo>> baseModel) {
                baseView.getGuessYourLikeGoodsList(baseModel);
            }
        });
    }

    public void getGuessYourLikeAds(Integer place) {
        addDisposable(apiService.guessYouLikePic(place), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> baseModel) {
                baseView.getGuessYourListSuccess(baseModel);
            }
        });
    }

    /**
     * A screen using this presenter implements both callbacks, even when it only asks for one of
     * the two results.
     */
    public interface LikeGoodsCallView extends BaseView {
        void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> listBaseModel);

        void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> guessYouLikeAdsBaseModel);
    }
}
