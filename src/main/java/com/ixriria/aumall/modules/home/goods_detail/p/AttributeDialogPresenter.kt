/*
 * Fetches the attribute-dialog data for goods and hands the response payload to the caller's
 * callback. The request is registered through addDisposable with an observer bound to the view,
 * and the callback runs only when a non-null response wrapper arrives.
 */
package com.ixriria.aumall.modules.home.goods_detail.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel

class AttributeDialogPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    fun getAttributeDialogDate(
        clickType: Int,
        goodsId: Int? = null,
        productId: Int? = null,
        activityId: Int? = null,
        goodsType: String,
        valueIds: String? = null,
        repoFirst: Int? = null,
        repoValueId: Int? = null,
        onSuccess: (AttributeGoodsDialogModel) -> Unit
    ) {
        val data = apiService.updateAttrGoods(
            clickType, goodsId, productId, activityId,
            goodsType, valueIds, repoFirst, repoValueId, 0
        )
        addDisposable(data, object : BaseObserver<BaseModel<AttributeGoodsDialogModel>>(baseView) {
            override fun onSuccess(t: BaseModel<AttributeGoodsDialogModel>?) {
                // A null wrapper ends here without calling onSuccess, so the caller gets no
                // callback in that case.
                t ?: return
                onSuccess(t.data)
            }
        })
    }
}
