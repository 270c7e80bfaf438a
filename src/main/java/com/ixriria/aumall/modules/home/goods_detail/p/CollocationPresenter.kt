/*
 * Runs three separate requests for a goods-collocation screen: loading collocation data,
 * registering a reminder, and creating an order from a stored key. Each call goes through
 * apiService and is registered via addDisposable with an observer bound to the shared view. Each
 * forwards only the data field of a non-null response to its callback, and the presenter keeps no
 * state between calls.
 */
package com.ixriria.aumall.modules.home.goods_detail.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationModel
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel

class CollocationPresenter(collocationView: BaseView) : BasePresenter<BaseView>(collocationView) {
    /**
     * 搭配
     */
    fun getCollocationData(
        agpId: Int, goodsId: Int? = null, isSelect: Int? = null,
        num: Int? = null, productId: Int? = null, redisKey: String? = null,
        onSuccess: (CollocationModel?) -> Unit
    ) {
        // The optional arguments default to null and reach the request unchanged, so the presenter
        // never fills in a selection, quantity or product itself.
        val data = apiService.getCollocationData(agpId, goodsId, isSelect, num, productId, redisKey)
        addDisposable(data, object : BaseObserver<BaseModel<CollocationModel>>(baseView) {
            override fun onSuccess(t: BaseModel<CollocationModel>?) {
                t ?: return
                onSuccess(t.data)
            }
        })
    }

    /**
     * 提醒我
     */
    fun remindMe(agpId: Int, onSuccess: (String?) -> Unit) {
        val data = apiService.getCollocationRemind(agpId)
        addDisposable(data, object : BaseObserver<BaseModel<String>>(baseView) {
            override fun onSuccess(t: BaseModel<String>?) {
                t ?: return
                onSuccess(t.data)
            }
        })
    }

    /**
     * 产生订单
     */
    fun createOrdersToCollocation(redisKey: String, onSuccess: (CreateOrderSuccessModel) -> Unit) {
        // The order type is always the fixed literal match, so this method cannot create any other
        // kind of order.
        val data = apiService.createOrders(redisKey, "match")
        addDisposable(data, object : BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
            override fun onSuccess(t: BaseModel<CreateOrderSuccessModel>?) {
                t ?: return
                onSuccess(t.data)
            }
        })
    }
}
