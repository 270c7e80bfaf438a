/*
 * Loads one contact's details and updates that contact's remark name, reporting each result back
 * to an IMUserCenterView. Both methods build an apiService request and pass it, with a view-bound
 * BaseObserver, to addDisposable. The two calls are independent and need no set order.
 */
package com.ixriria.aumall.modules.im.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.im.model.IMContactItemModel
import io.reactivex.Observable

class IMUserCenterPresenter(val centerView: IMUserCenterView) :
    BasePresenter<IMUserCenterPresenter.IMUserCenterView>(centerView) {

    // 获取联系人详细信息
    fun getIMContactDetail(contactsId: Int) {
        // A contactsId of -1 makes no request, and the view gets no callback.
        if (contactsId == -1)
            return
        val observable: Observable<BaseModel<IMContactItemModel?>> =
            apiService.getContactDetail(contactsId)
        addDisposable(
            observable,
            object : BaseObserver<BaseModel<IMContactItemModel?>?>(baseView) {
                override fun onSuccess(data: BaseModel<IMContactItemModel?>?) {
                    // The view is called even when the response or its data is null, so it must
                    // accept a null model.
                    baseView.getIMContactDetailSuccess(data?.data)
                }
            })
    }

    //更新备注名
    fun updateRemark(contactsId: Int, remark: String) {
        val observable: Observable<BaseModel<String>> =
            apiService.updateIMContactRemark(contactsId, remark)
        addDisposable(observable, object : BaseObserver<BaseModel<String>?>(baseView) {
            override fun onSuccess(t: BaseModel<String>?) {
                baseView.updateRemarkSuccess(t?.msg!!, remark)
            }
        })
    }

    interface IMUserCenterView : BaseView {
        /**
         *  获取联系人详细信息 回调
         */
        fun getIMContactDetailSuccess(detailModel: IMContactItemModel?)

        fun updateRemarkSuccess(msg: String,remark: String)

    }
}
