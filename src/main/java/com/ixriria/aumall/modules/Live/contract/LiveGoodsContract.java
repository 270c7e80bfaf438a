/*
 * Loads goods lists for picking live products: collection, footprint and bought goods, plus a
 * search. Each loader passes the whole BaseModel page to a View callback on success.
 */
package com.ixriria.aumall.modules.Live.contract;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import io.reactivex.Observable;

import java.util.Map;

public interface LiveGoodsContract {

    interface View extends BaseView {
        void getCollectionListData(BaseModel<BasePageModel<SysAuGoods>> model);

        void getSearchGoodsList(BaseModel<BasePageModel<SysAuGoods>> model);
    }

    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public void getCollectionListData(int pageNum) {
            // Only the collection request sends the token; the footprint and bought requests take
            // a page number and page size instead.
            Observable<BaseModel<BasePageModel<SysAuGoods>>> basePageModelObservable = apiService.getCollectionGoodsData(pageNum, token);
            addDisposable(basePageModelObservable, new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                    baseView.getCollectionListData(model);
                }
            });
        }

        /**
         * The query map is built by the caller and forwarded unchanged to the category goods
         * endpoint.
         */
        public void getSearchGoodsList(Map<String,Object> map) {
            Observable<BaseModel<BasePageModel<SysAuGoods>>> listObservable = apiService.getCateGoodsList(map);
            addDisposable(listObservable, new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                    baseView.getSearchGoodsList(model);

                }
            });
        }

        public void getFootprintGoodsData(int pageNum,int pageSize) {
            Observable<BaseModel<BasePageModel<SysAuGoods>>> listObservable = apiService.getFootprintGoodsData(pageNum,pageSize);
            addDisposable(listObservable, new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                    // Footprint results reuse getCollectionListData, so the view cannot tell which
                    // source answered and has to track which loader it called.
                    baseView.getCollectionListData(model);

                }
            });
        }

        public void getBroughtGoodsData(int pageNum,int pageSize) {
            Observable<BaseModel<BasePageModel<SysAuGoods>>> listObservable = apiService.getBroughtGoodsData(pageNum,pageSize);
            addDisposable(listObservable, new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                    // Bought goods also land in getCollectionListData, sharing that callback with
                    // the two other loaders.
                    baseView.getCollectionListData(model);

                }
            });
        }
    }
}
