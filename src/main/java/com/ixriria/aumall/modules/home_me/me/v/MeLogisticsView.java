/*
 * Logistics result callbacks with empty default bodies, so a screen overrides only the one it
 * needs: tracking by order number or the logistics list.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.me.m.CommonLogisticsModel;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;

public interface MeLogisticsView extends BaseView {
    default void getLogisticsByOrderNoSuscess(CommonLogisticsModel commonLogisticsModel){}
    default void getLogisticsListSuccess(MeLogisticsListModel meLogisticsListModel){}

}
