/*
 * Sends brand-page requests for a BrandGoodsView. Each public method issues one API call through
 * the inherited apiService and registers it with addDisposable. Only successful responses are
 * forwarded, each to one matching view callback. No state is kept between calls, so a caller pairs
 * each request with the view callback it implements.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_detail.v.BrandGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BrandGoodsPresenter extends BasePresenter<BrandGoodsView> {
    public BrandGoodsPresenter(BrandGoodsView view) {
        super(view);
    }

    public void getBrandData(String buyingSalePriceStartStr) {
        // A missing or empty stored token is sent as an empty string, so the request still goes
        // out for a signed-out user.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getBrandData(token, buyingSalePriceStartStr), new BaseObserver<BaseModel<BrandModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BrandModel> model) {
                baseView.getBrandModel(model);
            }
        });
    }

    /**
     * The response type pairs the goods page with the brand's own BrandModel, which lets the
     * detail screen read the brand name, logo and URLs from the same call that returns the first
     * goods page.
     */
    public void getBrandGoodsListData(int buyingAuPriceStart, String sortType, String sysIntegralRuleId, int page) {
        addDisposable(apiService.getBrandGoodsList(buyingAuPriceStart,sortType,sysIntegralRuleId,page), new BaseObserver<BaseModel<BasePageModelChild<SysAuGoods,BrandModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModelChild<SysAuGoods,BrandModel>> model) {
                baseView.getBrandGoodsListData(model);
            }
        });
    }

    /**
     * Takes the same inputs as getBrandGoodsListData but calls a different endpoint whose page
     * carries goods only, delivered to getThirdBrandGoodsListData.
     */
    public void getThirdBrandDetailListData(int buyingAuPriceStart, String sortType, String sysIntegralRuleId, int page) {
        addDisposable(apiService.getBrandItemizeGoodsList(buyingAuPriceStart,sortType,sysIntegralRuleId,page), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                baseView.getThirdBrandGoodsListData(model);
            }
        });
    }

    public void shareBrandDetail(String buyingBrand,Integer buyingAuPriceStart, String sortType, String sysIntegralRuleId) {
        // token is not a local here, unlike in getBrandData, so no empty-string substitution
        // happens; arguments reach the API in the order sortType then buyingBrand, not in the
        // order of this method's parameters.
        addDisposable(apiService.shareBrandDetail(token,sortType,buyingBrand,buyingAuPriceStart,sysIntegralRuleId), new BaseObserver<BaseModel<ShareModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShareModel> model) {
                baseView.shareGoodsSuccess(model);
            }
        });
    }

    public void createShareGoods(String value, String type) {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The request body is a map of exactly two keys, type and value; for example, the detail
        // screen sends value set to the brand id string and type set to brand.
        Map<String, Object> values = new HashMap<>();
        values.put("type", type);
        values.put("value", value);
        addDisposable(apiService.createShare(token, values), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> model) {
                baseView.createShareSuccess(model);
            }
        });
    }

    public void getBrandTopData(int buyingAuPriceStart, int id, int page) {
        addDisposable(apiService.getBrandTopData(buyingAuPriceStart,id,page), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                baseView.getBrandTopDataSuccess(model);
            }
        });
    }

    //关注或取消关注品牌
    public void careOrCancelDate(int bId) {
        addDisposable(apiService.careOrCancelCare(bId), new BaseObserver<BaseModel<Integer>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Integer> model) {
                baseView.careOrCancelSuccess(model);
            }
        });
    }
}
