/*
 * Requests one page of category goods with the caller's query parameters and passes the wrapped
 * page to the view on success. The request is registered through addDisposable, and failures are
 * left to BaseObserver's handling with the view.
 */
package com.ixriria.aumall.modules.home.recommend_goods.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.recommend_goods.v.RecommendGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.util.Map;

public class RecommendGoodsPresenter extends BasePresenter<RecommendGoodsView> {

    public RecommendGoodsPresenter(RecommendGoodsView baseView) {
        super(baseView);
    }

    /**
     * params go to getCateGoodsList unchanged, so the caller must supply the paging and filter
     * keys.
     */
    public void getRecommendGoodsData(Map<String,Object> params){
        addDisposable(apiService.getCateGoodsList(params), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> baseModel) {
                baseView.getRecommendGoodsData(baseModel);
            }
        });
    }
}
