/*
 * Sends favorites requests through apiService and passes only successful responses back to
 * CollectionListView. Each request is registered with addDisposable together with a BaseObserver
 * built on the view, and onSuccess forwards the whole BaseModel to the view without unwrapping it.
 */
package com.ixriria.aumall.modules.home_me.collect.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.collect.m.CollectionGoodsModel;
import com.ixriria.aumall.modules.home_me.collect.v.CollectionListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionListView> {

    public CollectionPresenter(CollectionListView view) {
        super(view);
    }

    /**
     * Loads one page of favorites with the given token. Only a successful response is forwarded to
     * the view.
     */
    public void getCollectionListData(String token, int page) {
        addDisposable(apiService.getCollectionGoodsData(token, page), new BaseObserver<BaseModel<BasePageModel<CollectionGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<CollectionGoodsModel>> homeMax3GoodsBeanBaseModel) {
                CollectionPresenter.this.baseView.getCollectionListData(homeMax3GoodsBeanBaseModel);
            }
        });
    }

    /**
     * Collects one product id per model, keeping order and duplicates, and sends them all in one
     * delete request. An empty list sends an empty id list.
     */
    public void deleteCollectionSuccess(List<CollectionGoodsModel> goods) {
        List<Integer> ids = new ArrayList<>();
        for (CollectionGoodsModel goodsModel : goods) {
            ids.add(goodsModel.getProductId());
        }
        addDisposable(apiService.deleteCollection(ids), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> homeMax3GoodsBeanBaseModel) {
                CollectionPresenter.this.baseView.deleteCollectionSuccess(homeMax3GoodsBeanBaseModel);
            }
        });
    }

}
