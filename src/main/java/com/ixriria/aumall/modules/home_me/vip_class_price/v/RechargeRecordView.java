/*
 * View callback that delivers a whole list of RechargeRecordEntity, wrapped in one BaseModel, to
 * the implementing screen in a single getRecordList call.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;

import java.util.List;

public interface RechargeRecordView extends BaseView {
    void getRecordList(BaseModel<List<RechargeRecordEntity>> model);
}
