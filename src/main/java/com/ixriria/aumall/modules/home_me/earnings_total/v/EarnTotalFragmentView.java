/*
 * Callback through which EarnNowTotalFragmentPresenter delivers the wrapped totals for one
 * earnings tab to its screen.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalFragmentModel;

public interface EarnTotalFragmentView extends BaseView {
    void getTabFragmentData(BaseModel<EarnNowTotalFragmentModel> totalModel);
}
