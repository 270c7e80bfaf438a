/*
 * Adds to the category presenter three more requests: a photo set, tag-filtered goods pages and a
 * guess-you-like goods list. Each is sent through apiService and delivered to the RecycleView
 * callback of the same purpose. The inherited category methods remain available, so one presenter
 * can serve a screen that shows both kinds of data.
 */
package com.ixriria.aumall.modules.home_brand.type.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_brand.type.v.RecycleView;

import java.util.List;
import java.util.Map;

public class RecyclePresenter extends CategoryPresenter<RecycleView> {

    public RecyclePresenter(RecycleView baseView) {
        super(baseView);
    }

    /**
     * 获取网红图片集
     */
    public void getPhotoListData(String token, int sysAuCategoryMainId) {
        // Unlike getCateGoodsData in the parent, the token comes from the caller as given and is
        // not read from preferences or defaulted.
        addDisposable(apiService.getPhotoListData(token, sysAuCategoryMainId), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> listBaseModel) {
                ((RecycleView) baseView).getPhotoListData(listBaseModel);
            }
        });
    }

    /**
     * 获取标签分类下的商品
     */
    public void getCateGoodsList(Map<String, Object> params) {
        // params reaches the API unchanged; this presenter adds no paging or filter keys of its
        // own.
        addDisposable(apiService.getCateGoodsList(params), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> totalModelBaseModel) {
                ((RecycleView) baseView).getCateGoodsList(totalModelBaseModel);
            }
        });
    }

    /**
     * 获取猜你喜欢的商品
     */
    public void getGuessYourLikeGoodsList() {
        addDisposable(apiService.getGuessYourLikeGoodsList(), new BaseObserver<BaseModel<List<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysAuGoods>> listBaseModel) {
                ((RecycleView) baseView).getGuessYourLikeGoodsList(listBaseModel);
            }
        });
    }
}
