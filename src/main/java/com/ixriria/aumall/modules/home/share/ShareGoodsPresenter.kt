/*
 * Fetches the list of sticker image paths through apiService, registers the request with
 * addDisposable, and on success hands the response data to the caller's callback.
 */
package com.ixriria.aumall.modules.home.share

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView

class ShareGoodsPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {
    fun getShareStickersImages(onSuccess: (List<String>) -> Unit) {
        addDisposable(apiService.getShareStickersImages(), object : BaseObserver<BaseModel<List<String>>>(baseView) {
            override fun onSuccess(t: BaseModel<List<String>>) {
                onSuccess(t.data)
            }
        })
    }
}
