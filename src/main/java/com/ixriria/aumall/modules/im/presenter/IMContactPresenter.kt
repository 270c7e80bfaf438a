/*
 * Loads contact group data for a search keyword and delivers it to an IMContactView.
 * getImContactData builds the request and hands it, with a view-bound BaseObserver, to
 * addDisposable. On success it forwards the response data.
 */
package com.ixriria.aumall.modules.im.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.im.model.IMContactGroupModel
import io.reactivex.Observable

class IMContactPresenter(val imContactView: IMContactView) :
    BasePresenter<IMContactPresenter.IMContactView>(imContactView) {

    fun getImContactData(keyword: String?) {
        val observable: Observable<BaseModel<IMContactGroupModel>> =
            apiService.getImContactData(keyword ?: "")
        addDisposable(
            observable,
            object : BaseObserver<BaseModel<IMContactGroupModel>?>(baseView) {
                override fun onSuccess(model: BaseModel<IMContactGroupModel>?) {
                    // A null response produces no callback.
                    if (model != null) {
                        baseView.getImContactDataSuccess(model.data!!)
                    }
                }
            })
    }


    interface IMContactView : BaseView {
        fun getImContactDataSuccess(model: IMContactGroupModel)
    }
}
