/*
 * View callback that hands a single RechargeRecordEntity, wrapped in BaseModel, to the
 * implementing screen through createChongzhiOrder.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;

public interface BeforeChongzhiView extends BaseView {
    void createChongzhiOrder(BaseModel<RechargeRecordEntity> model);
}
