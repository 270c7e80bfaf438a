/*
 * Loads goods lists for the label-adding screen and hands each page to the matching success
 * callback on AddBiaoQianGoodsView. Each method registers its request with addDisposable and a
 * BaseObserver built on the view. Only onSuccess is overridden here, so other outcomes are left to
 * BaseObserver. There are three sources: a keyword search with a map the caller builds, the user's
 * already-linked goods, and recommended goods; the last two send the stored token.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.v.AddBiaoQianGoodsView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BiaoQianPresenter extends BasePresenter<AddBiaoQianGoodsView> {

    public BiaoQianPresenter(AddBiaoQianGoodsView baseView) {
        super(baseView);
    }

    /**
     * The map is passed through unchanged, so the caller chooses its keys.
     */
    public void getSearchGoodsList(Map<String, Object> paramMap) {
        addDisposable(apiService.searchGoodsList(paramMap), new BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<GoodListInfo>> pageModel) {
                baseView.getSearchGoodsListSuccess(pageModel);
            }
        });
    }

    public void getHaveAlreadyGoodsList(Integer page, Integer limit) {

        Map<String, Object> paramMap = new HashMap<>();
        // Paging is sent only when both values are given; if either is null the map stays empty
        // and the request goes without page or limit.
        if (page != null && limit != null) {
            paramMap.put("page", page);
            paramMap.put("limit", limit);
        }

        String token = SPUtils.getToken();
        // A missing or empty token is sent as an empty string rather than null.
        if (TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getHaveAlreadyGoodsList(token, paramMap), new BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<GoodListInfo>> pageModel) {
                baseView.getHaveAlreadyGoodsListSuccess(pageModel);
            }
        });
    }

    /**
     * Same paging and token rules as getHaveAlreadyGoodsList; only the endpoint and the view
     * callback differ.
     */
    public void getRecommendGoodsList(Integer page, Integer limit) {

        Map<String, Object> paramMap = new HashMap<>();
        if (page != null && limit != null) {
            paramMap.put("page", page);
            paramMap.put("limit", limit);
        }

        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getRecommendGoodsList(token, paramMap), new BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<GoodListInfo>> pageModel) {
                baseView.getRecommendGoodsListSuccess(pageModel);
            }
        });
    }
}
