/*
 * Sends the two requests of the exchange screen, one to create an exchange order and one to quote
 * an exchange price, and hands each successful response to the attached ZhiHuanView. Both methods
 * read the stored "token" through SPUtils, pass it to apiService, and register the call with
 * addDisposable so the base presenter tracks the subscription. Failures are handled by
 * BaseObserver, not by these methods.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.CreateZhiHuanOrderModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.v.ZhiHuanView;
import com.ixriria.aumall.utils.SPUtils;

public class ZhiHuanPresenter extends BasePresenter<ZhiHuanView> {
    public ZhiHuanPresenter(ZhiHuanView baseView) {
        super(baseView);
    }

    /**
     * 创建置换订单
     */
    public void createZhiHuanOrder() {
        // A null or empty stored token becomes "", so the request always gets a non-null string.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.createZhiHuanOrder(token), new BaseObserver<BaseModel<CreateZhiHuanOrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreateZhiHuanOrderModel> model) {
                baseView.createZhiHuanOrderSuccess(model);
            }
        });
    }

    /**
     * 获取置换价
     */
    public void getZhiHuanPrice(Integer category, Integer level, Integer price) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The price quote goes to the updateZhiHuanPrice endpoint, and category, level and price
        // are passed through unchanged, nulls included.
        addDisposable(apiService.updateZhiHuanPrice(token, category, level, price), new BaseObserver<BaseModel<ZhiHuanModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ZhiHuanModel> model) {
                baseView.updateZhiHuanPrice(model);
            }
        });
    }
}
