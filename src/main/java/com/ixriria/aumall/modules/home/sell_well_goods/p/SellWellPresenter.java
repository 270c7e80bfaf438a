/*
 * Turns actions on the best-selling goods screen into API requests and passes each successful
 * response back to the SellWellGoodsView. Each public method builds one request on the inherited
 * apiService and registers it through addDisposable with a BaseObserver that wraps baseView. Its
 * onSuccess then forwards the reply to the matching view callback. The requests are independent,
 * and none needs another to have run first. The cart and order calls first read a device or
 * session value through the application context.
 */
package com.ixriria.aumall.modules.home.sell_well_goods.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home.sell_well_goods.v.SellWellGoodsView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;
import java.util.Map;

public class SellWellPresenter extends BasePresenter<SellWellGoodsView> {

    public SellWellPresenter(SellWellGoodsView baseView) {
        super(baseView);
    }

    /**
     * @param type    图片类型
     */
    public void getImageLists(int type) {
        // Any type other than 1 or 2 keeps this default. For example, type 3 falls through the
        // switch and requests the same list as type 1.
        String dataType = "sale";
        switch (type) {
            case 1:
                dataType = "sale";
                break;
            case 2:
                dataType = "midlle";
                break;
        }
        // onSuccess is the only override, so every other outcome is left to whatever BaseObserver
        // does with baseView.
        addDisposable(apiService.getPhotoListData(dataType), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> baseModel) {
                baseView.getImageUrlLists(baseModel);
            }
        });
    }

    /**
     * @param params 商品列表查询参数
     */
    public void getSellWellGoodsData(Map<String, Object> params) {
        // params goes to the API unchanged, so paging and filtering are set entirely by the
        // caller's map.
        addDisposable(apiService.getCateGoodsList(params), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> baseModel) {
                baseView.getSellWellGoodsData(baseModel);
            }
        });
    }

    public void addGoodsShopCar(int id, int count, String goodlable, Integer specId) {
        // The cart request is identified by the device's Android ID rather than by a login token.
        String androidId = CommonUtils.getAndroidId(MyAumallApp.getApplication());
        // A null or empty label becomes an empty string, so the request never carries null for it.
        if (TextUtils.isEmpty(goodlable)) {
            goodlable = "";
        }
        // For this screen the three trailing arguments are always null.
        addDisposable(apiService.addGoodsShopCar(androidId, goodlable, id, count, specId, null, null, null), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.addShopCarSuccess(baseModel);
            }
        });
    }

    public void updateGoodsSpec(String skuId, int count) {
        addDisposable(apiService.updateGoodsSpec(skuId, count), new BaseObserver<BaseModel<SysAuProducts>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SysAuProducts> baseModel) {
                baseView.updateGoodsSpecSuccess(baseModel);
            }
        });
    }

    public void createOrders(Integer addressId, Integer couponId, Integer cartId) {
        // The session token is read from SharedPreferences through SPUtils. A missing token
        // becomes an empty string, and the request is still sent.
        String mToken = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(mToken)) {
            mToken = "";
        }
        addDisposable(apiService.createOrders(mToken, addressId, couponId, cartId, null, null, null), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.createOrdersSuccess(baseModel);
            }
        });
    }
}
