/*
 * Callback through which EarnNowTotalPresenter delivers the wrapped summary earnings result to its
 * screen.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalModel;

public interface EarnTotalActivityView extends BaseView {
    void getNowTotalData(BaseModel<EarnNowTotalModel> totalModelBaseModel);
}
