/*
 * Sends an account merge request and passes the reply to the view's mergeAccountSuccess, with the
 * subscription tracked through addDisposable.
 */
package com.ixriria.aumall.modules.home_me.binding_phone.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.modules.home_me.binding_phone.v.MergeAccountView

class MergeAccountPresenter(mergeAccountView: MergeAccountView):BasePresenter<MergeAccountView>(mergeAccountView){
    fun mergeAcount(otherUserId:Int,type:Int){
        addDisposable(apiService.mergeAccount(otherUserId,type),object :BaseObserver<BaseModel<String>>(baseView){
            override fun onSuccess(t: BaseModel<String>?) {
                // A null reply is skipped, so the view gets no callback for it.
                t?.apply {
                    baseView.mergeAccountSuccess(this)
                }
            }
        })
    }

}
