/*
 * Loads the selectable backgrounds and saves the chosen one. Both requests go through
 * addDisposable with a BaseObserver on the shared view and report results to caller lambdas.
 */
package com.ixriria.aumall.modules.home_found.seeding.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_found.seeding.m.BackGroundListModel

class VipCenterBackgroundPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    /**
     * 修改个性化背景状态
     */
    fun updateBackgroundStatus(grassBackground:String,onSuccess: (String?)->Unit){
        addDisposable(apiService.updateBackgroundStatus(grassBackground),object :BaseObserver<BaseModel<String?>>(baseView){
            override fun onSuccess(t: BaseModel<String?>?) {
                // A null wrapper still calls onSuccess, passing null rather than skipping the
                // callback.
                onSuccess(t?.msg)
            }

        })
    }

    /**
     * 获取个性化背景
     */
    fun getBackgroundList(onSuccess: (MutableList<BackGroundListModel>) -> Unit) {
        addDisposable(apiService.getBackgroundList(), object : BaseObserver<BaseModel<List<BackGroundListModel>?>>(baseView) {
            override fun onSuccess(baseModel: BaseModel<List<BackGroundListModel>?>?) {
                // The safe cast returns the list when data is a MutableList at runtime. If data is
                // null or not mutable, an empty list is passed instead, so the callback always
                // receives a non-null list.
                onSuccess(baseModel?.data as? MutableList<BackGroundListModel> ?: mutableListOf())
            }
        })
    }
}
