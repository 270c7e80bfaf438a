/*
 * Sends an edited signature through updateUserInfo and returns the server's message text through a
 * lambda.
 */
package com.ixriria.aumall.modules.home_found.seeding.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView

class SignaturePresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    /**
     * 修改用户信息
     */
    fun updateSignature(signatureStr:String,onSuccess: (String?)->Unit){
        // false is always passed as the second argument of updateUserInfo for this call.
        addDisposable(apiService.updateUserInfo(signatureStr,false),object :BaseObserver<BaseModel<String?>>(baseView){
            override fun onSuccess(baseModel: BaseModel<String?>?) {
                // Unlike the feed presenters, a null wrapper still invokes onSuccess, with null.
                onSuccess(baseModel?.msg)
            }
        })
    }
}
