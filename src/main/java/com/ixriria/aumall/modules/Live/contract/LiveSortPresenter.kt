/*
 * Wraps two live-room network calls for a goods sorting screen: one fetches a page of a live
 * session's goods, the other submits a list of ids. Each request is registered with addDisposable,
 * and results reach the caller only through the passed lambda, which is skipped when the response
 * model is null.
 */
package com.ixriria.aumall.modules.Live.contract

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel

class LiveSortPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {
    fun getLiveSortGoodsList(liveId: Int, page: Int, onSuccess: (List<LivingGoodsModel>) -> Unit) {
        addDisposable(apiService.getLivingGoodLists("https://api.mall.example/app/live/productList", liveId, 0, page, "1", 1, 1),
            object : BaseObserver<BaseModel<LivingGoodsBaseModel>>(baseView) {
                override fun onSuccess(baseModel: BaseModel<LivingGoodsBaseModel>?) {
                    if (baseModel == null) return
                    val list = baseModel.data.list
                    onSuccess(list)
                }
            })
    }

    /**
     * The callback receives only the response msg text, not any data from the reply.
     */
    fun sortSaveGoodsList(params: List<Int>, onSuccess: (String) -> Unit) {
        addDisposable(apiService.sortSaveGoodsList(params), object : BaseObserver<BaseModel<String?>?>(baseView) {
            override fun onSuccess(t: BaseModel<String?>?) {
                if (t == null) return
                val msg = t.msg
                onSuccess(msg)
            }
        })
    }
}
