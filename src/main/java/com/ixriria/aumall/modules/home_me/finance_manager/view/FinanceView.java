/*
 * Declares the single callback that receives the finance figures once they have loaded. It must be
 * implemented.
 */
package com.ixriria.aumall.modules.home_me.finance_manager.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.finance_manager.model.FinanceModel;

public interface FinanceView extends BaseView {
    void getFinanceManagerDataSuccess(BaseModel<FinanceModel> response);
}
