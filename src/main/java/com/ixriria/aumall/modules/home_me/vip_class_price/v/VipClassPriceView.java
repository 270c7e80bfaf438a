/*
 * View callback with two separate result hooks: one receives a BaseModel holding a list of
 * VipClassPriceEntity, and the other receives a BaseModel holding one RechargeRecordEntity.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.VipClassPriceEntity;

import java.util.List;

public interface VipClassPriceView extends BaseView {
    void getVipClassPriceListDataSuccess(BaseModel<List<VipClassPriceEntity>> model);
    void createRecordDataSuccess(BaseModel<RechargeRecordEntity> model);
}
