/*
 * Loads category lists and per-category goods pages for a CategoryView. Each public method passes
 * one apiService call to addDisposable together with a BaseObserver bound to baseView. That
 * observer's onSuccess forwards the whole BaseModel wrapper to a view callback, so the view
 * unpacks the data itself. Both category requests report through the same getCategorySuccess
 * callback.
 */
package com.ixriria.aumall.modules.home_brand.type.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.v.CategoryView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

/**
 * T lets a subclass take a narrower view in its constructor, but this class stores it as a
 * CategoryView, so subclasses cast baseView back to reach their extra callbacks.
 */
public class CategoryPresenter<T extends CategoryView> extends BasePresenter<CategoryView> {

    public CategoryPresenter(T baseView) {
        super(baseView);
    }

    /**
     * 获取首页分类
     */
    public void getIndexCateListData() {
        addDisposable(apiService.getCategoryIndexListData(), new BaseObserver<BaseModel<List<CategoryModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CategoryModel>> listBaseModel) {
                baseView.getCategorySuccess(listBaseModel);
            }
        });
    }

    /**
     * 获取分类
     */
    public void getCateListData(int id) {
        addDisposable(apiService.getCategoryListData(id), new BaseObserver<BaseModel<List<CategoryModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CategoryModel>> listBaseModel) {
                baseView.getCategorySuccess(listBaseModel);
            }
        });
    }


    /**
     * 获取商品列表
     */
    public void getCateGoodsData(int id, Integer currentPage) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        // A missing or blank token becomes an empty string, so the goods request is still sent
        // rather than skipped.
        if (TextUtils.isEmpty(token))
            token = "";
        addDisposable(apiService.getCateGoodsListByCateId(token, id, currentPage), new BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<GoodListInfo>> model) {
                baseView.getCateGoodsListSuccess(model);
            }
        });
    }

}
