/*
 * Callbacks through which LogisticsPresenter hands fetched logistics data to a screen. Two methods
 * are required; the per-shipment and return-delivery callbacks have empty defaults, so
 * implementers override only what they use.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;

import java.util.List;
import java.util.Map;

public interface LookLogisticsView extends BaseView {

  void getLogisticsListData(BaseModel<LookLogisticsModel> model);

  default void getLogisticsNewListData(Integer sort, LookLogisticsModel model, Integer shipmentId, String shipmentName) {
  }

  void getDeliveryDocList(BaseModel<List<Map<String, Object>>> model);

  default void getReturnDeliverList(List<LookLogisticsModel> model){}
}
