/*
 * Fetches finance manager data from the API service and passes the response to the finance view.
 * The request is registered through the base presenter's addDisposable, and BaseObserver handles
 * the response with only its success path overridden here.
 */
package com.ixriria.aumall.modules.home_me.finance_manager.presenter;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.finance_manager.model.FinanceModel;
import com.ixriria.aumall.modules.home_me.finance_manager.view.FinanceView;

public class FinanceManagerPresenter2 extends BasePresenter<FinanceView> {

    public FinanceManagerPresenter2(FinanceView baseView) {
        super(baseView);
    }

    public void getFinanceManagerData() {
        addDisposable(apiService.getFinanceManagerData(),
                new BaseObserver<BaseModel<FinanceModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<FinanceModel> mineModel) {
                        // The whole BaseModel wrapper is passed on, not just the FinanceModel
                        // inside it, so the view does the unpacking.
                        baseView.getFinanceManagerDataSuccess(mineModel);
                    }
                });
    }
}
