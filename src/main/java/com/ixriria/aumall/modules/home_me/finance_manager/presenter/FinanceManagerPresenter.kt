/*
 * Fetches finance manager data through the API service and passes the unwrapped data to a callback
 * from the caller. The request is registered with addDisposable, and its observer is tied to the
 * base view.
 */
package com.ixriria.aumall.modules.home_me.finance_manager.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_me.finance_manager.model.FinanceModel

open class FinanceManagerPresenter(baseView: BaseView?) : BasePresenter<BaseView>(baseView) {

    fun getFinanceManager(onSuccess: (FinanceModel) -> Unit) {
        addDisposable(apiService.getFinanceManagerData(),
            object : BaseObserver<BaseModel<FinanceModel>?>(
                baseView
            ) {
                override fun onSuccess(t: BaseModel<FinanceModel>?) {
                    // A null response stops here, so the callback never runs for it.
                    if (t == null) return
                    onSuccess(t.data)
                }

            })
    }
}
