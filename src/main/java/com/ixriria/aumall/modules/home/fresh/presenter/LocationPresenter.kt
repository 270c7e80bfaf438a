/*
 * Runs the location requests through apiService and hands each unwrapped result to a
 * caller-supplied callback. Every request is registered with addDisposable, and its observer is
 * built on the presenter's baseView. Only successful responses are overridden here; anything else
 * is left to BaseObserver. A null response returns early, so the callback is not invoked.
 */
package com.ixriria.aumall.modules.home.fresh.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.Live.model.CountryModel

class LocationPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {
    /**
     * Passes the CountryModel from the response's data to onSuccess.
     */
    fun getAddressByIp(onSuccess: (CountryModel) -> Unit) {
        addDisposable(
            apiService.getAddressByIp(),
            object : BaseObserver<BaseModel<CountryModel>>(baseView) {
                override fun onSuccess(t: BaseModel<CountryModel>?) {
                    if (t == null) return;
                    onSuccess.invoke(t.data)
                }
            })
    }

    /**
     * Sends areaId to choiceCityLocation and passes the returned string data back.
     */
    fun choiceCity(areaId: Int, onSuccess: (String) -> Unit) {
        addDisposable(
            apiService.choiceCityLocation(areaId),
            object : BaseObserver<BaseModel<String>>(baseView) {
                override fun onSuccess(t: BaseModel<String>?) {
                    if (t == null) return;
                    onSuccess.invoke(t.data)
                }
            })
    }

    /**
     * Delivers the city list exactly as the response's data holds it.
     */
    fun getCityData(onSuccess: (List<CountryModel>) -> Unit) {
        addDisposable(
            apiService.getLocationCity(),
            object : BaseObserver<BaseModel<List<CountryModel>>>(baseView) {
                override fun onSuccess(t: BaseModel<List<CountryModel>>?) {
                    if (t == null) return;
                    onSuccess.invoke(t.data)
                }
            })
    }
}
