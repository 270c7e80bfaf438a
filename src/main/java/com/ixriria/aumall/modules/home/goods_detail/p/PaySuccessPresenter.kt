/*
 * Loads content for a payment-success screen: index data for a placement and one page of goods for
 * a label. Both requests are registered through addDisposable with observers bound to the view.
 * Results reach the caller only through the supplied callbacks, and the page number is passed
 * through unchanged.
 */
package com.ixriria.aumall.modules.home.goods_detail.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.model.GoodListInfo
import com.ixriria.aumall.modules.home.goods_detail.v.PaySuccessView
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew

class PaySuccessPresenter(paySuccessView: PaySuccessView) : BasePresenter<PaySuccessView>(paySuccessView) {

    /**获取首页分类、推荐等数据*/
    fun getIndexData(place: Int?, onSuccess: (AppIndexModelNew) -> Unit) {
        val indexData = apiService.getAppIndexData(place)
        addDisposable(indexData, object : BaseObserver<BaseModel<AppIndexModelNew>>(baseView) {
            override fun onSuccess(t: BaseModel<AppIndexModelNew>?) {
                t ?: return
                onSuccess(t.data)
            }
        })
    }


    fun getHomeLabelGoodsByLabelId(labelId: Int?, page: Int, onSuccess: (List<GoodListInfo>) -> Unit) {
        val labelData = apiService.getHomeLabelGoodsByLabelId(labelId, page)
        addDisposable(labelData, object : BaseObserver<BaseModel<BasePageModel<GoodListInfo>>>(baseView) {
            override fun onSuccess(t: BaseModel<BasePageModel<GoodListInfo>>?) {
                // A null response, missing data or list, or a list that is not a MutableList all
                // fall back to an empty list, so this callback always receives a list.
                onSuccess(t?.data?.list as? MutableList<GoodListInfo> ?: mutableListOf())
            }
        })
    }
}
