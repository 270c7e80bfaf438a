/*
 * Pairs a goods-search view with a presenter that sends two requests through the inherited
 * apiService and hands each successful response unchanged to the matching view callback. Each
 * request is registered with addDisposable and wrapped in a BaseObserver built with the view, and
 * only the success path is handled here.
 */
package com.ixriria.aumall.modules.home_found.seeding.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.util.List;
import java.util.Map;

public interface GoodsContract {

    interface View extends BaseView {

        void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> loginResModelBaseModel);

        void getGuessYourLikeGoodsList(BaseModel<List<GoodListInfo>> loginResModelBaseModel);

    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The params map goes to the API exactly as the caller built it, so paging, brand and sort
         * keys are the caller's to set.
         */
        public void getSearchGoodsList(Map<String, Object> params) {
            addDisposable(apiService.getCateGoodsList(params), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> response) {
                    baseView.getSearchGoodsList(response);
                }
            });
        }

        public void getGuessYourLikeGoodsList() {
            // Always sends the fixed "search" argument and takes no paging.
            addDisposable(apiService.getGuessYourLikeGoodsListNew("search"), new BaseObserver<BaseModel<List<GoodListInfo>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<GoodListInfo>> response) {
                    baseView.getGuessYourLikeGoodsList(response);
                }
            });
        }
    }

}
