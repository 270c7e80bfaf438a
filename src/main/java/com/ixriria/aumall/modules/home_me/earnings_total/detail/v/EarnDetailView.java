/*
 * Callback the presenter calls with the full paged commission detail response. The implementer
 * unpacks the BaseModel and the page itself.
 */
package com.ixriria.aumall.modules.home_me.earnings_total.detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;

public interface EarnDetailView extends BaseView {
    void getCommissionDetailForPage(BaseModel<BasePageModel<EarnDetailModel>> basePageModelBaseModel);
}
