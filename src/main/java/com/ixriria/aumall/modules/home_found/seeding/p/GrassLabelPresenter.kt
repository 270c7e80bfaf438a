/*
 * Fetches two kinds of data for one grass mark id and hands each result to a lambda the caller
 * supplies, not to the view. Each request is registered through addDisposable with a BaseObserver
 * bound to the shared baseView. A lambda runs only from that observer's onSuccess, and only when
 * the response wrapper is non-null.
 */
package com.ixriria.aumall.modules.home_found.seeding.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelTopModel

class GrassLabelPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    fun getTopGrassLabelData(grassMarkId:Int,onSuccess:(GrassLabelTopModel)->Unit){
        addDisposable(apiService.getTopGrassLabelData(grassMarkId),object :BaseObserver<BaseModel<GrassLabelTopModel>>(baseView){
            override fun onSuccess(baseModel: BaseModel<GrassLabelTopModel>?) {
                // A null wrapper is dropped silently, so the caller's lambda does not run for that
                // response.
                if (baseModel == null) return
                onSuccess(baseModel.data)
            }

        })
    }

    /**
     * Only the wrapper's msg is returned. Its String? data is never read, so the caller gets
     * message text, not a payload.
     */
    fun getPunchCheckLimit(grassMarkId:Int,onSuccess:(String)->Unit){
        addDisposable(apiService.getPunchLimit(grassMarkId),object :BaseObserver<BaseModel<String?>>(baseView){
            override fun onSuccess(t: BaseModel<String?>?) {
                if (t == null){
                    return
                }
                onSuccess(t.msg)
            }

        })
    }

}
