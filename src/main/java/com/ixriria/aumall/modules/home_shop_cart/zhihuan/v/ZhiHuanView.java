/*
 * Callbacks the exchange presenter calls on success, one for each request: the created order
 * result and the quoted exchange price, each still wrapped in BaseModel.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.CreateZhiHuanOrderModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;

public interface ZhiHuanView extends BaseView {

    void createZhiHuanOrderSuccess(BaseModel<CreateZhiHuanOrderModel> model);

    void updateZhiHuanPrice(BaseModel<ZhiHuanModel> model);
}
