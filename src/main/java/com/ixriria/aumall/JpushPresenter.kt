/*
 * Reports to the caller whether the discovery section should show, and registers this device's
 * push id with the server. Each request goes through apiService and is passed to addDisposable
 * with a BaseObserver bound to baseView, which delivers results to onSuccess.
 */
package com.ixriria.aumall

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.ShowFindModel
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.newhome.m.UserPushModel

class JpushPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    fun showDiscovery(onSuccess: (show: Boolean) -> Unit) {
        addDisposable(apiService.showDiscovery(),
                object : BaseObserver<BaseModel<ShowFindModel>>(baseView) {
                    override fun onSuccess(model: BaseModel<ShowFindModel>?) {
                        // A null model returns early, so the callback never runs and the caller
                        // gets no answer at all.
                        model ?: return
                        // Only the value 1 counts as shown: 1 gives true, while 0 or any other
                        // number gives false.
                        val show = model.data.showDiscovery == 1
                        onSuccess.invoke(show)
                    }
                })
    }

    /**
     * Sends the push id under the presenter's token with the platform fixed to android; a null
     * jpushId is still sent as a null deviceId.
     */
    fun submitJpushData(jpushId: String?) {
        val userPushModel = UserPushModel()
        userPushModel.deviceId = jpushId
        userPushModel.platform = "android"

        addDisposable(apiService.submitJpush(token, userPushModel),
                object : BaseObserver<BaseModel<String>>(baseView) {
                    override fun onSuccess(baseModel: BaseModel<String>?) {
                        //注册成功 不用处理
                    }
                })
    }
}
