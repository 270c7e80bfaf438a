/*
 * Wraps three promotion exchange API calls, each subscribed through addDisposable with a
 * BaseObserver tied to the view. Results go to caller lambdas rather than to view methods, and a
 * null response model skips the lambda. A successful check passes the promotionId back, so the
 * caller can chain a list load.
 */
package com.ixriria.aumall.modules.home_shop_cart.shopcart

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.replacegoods.model.ReplaceGoodsModel
import io.reactivex.Observable

class ReplaceGoodsPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {
    /**
     * 获取可供兑换的商品列表
     */
    fun getReplaceGoodsListData(promotionActivityId: Int, onSuccess: (ReplaceGoodsModel) -> Unit) {
        // An id of -1 skips the request entirely, so onSuccess never fires.
        if (promotionActivityId === -1) return
        val replaceGoodsListData: Observable<BaseModel<ReplaceGoodsModel>> = apiService.getReplaceGoodsListData(promotionActivityId)
        addDisposable(replaceGoodsListData, object : BaseObserver<BaseModel<ReplaceGoodsModel>>(baseView) {
            override fun onSuccess(baseModel: BaseModel<ReplaceGoodsModel>?) {
                baseModel ?: return
                onSuccess.invoke(baseModel.data)
            }
        })

    }

    /**
     * 确认兑换
     */
    fun postReplaceGoodsByPromotionId(promotionId: Int?, onPostSuccess: (String) -> Unit) {
        val replaceGoodsListData: Observable<BaseModel<String>> = apiService.postReplaceGoods(promotionId)
        addDisposable(replaceGoodsListData, object : BaseObserver<BaseModel<String>>(baseView) {
            override fun onSuccess(model: BaseModel<String>?) {
                model ?: return
                // Passes the response msg, not its data, to the caller.
                onPostSuccess.invoke(model.msg!!)
            }
        })
    }

    /**
     * 检测是否可以兑换
     */
    fun checkReplaceGoods(goodsId: Int?,
                          num: Int?,
                          productId: Int?,
                          promotionId: Int?,
                          status: Int?,
                          onCheckedSuccess: (Int) -> Unit) {
        val replaceGoodsListData: Observable<BaseModel<String>> = apiService.checkReplaceGoods(goodsId, num, productId, promotionId, status)
        addDisposable(replaceGoodsListData, object : BaseObserver<BaseModel<String>>(baseView) {
            override fun onSuccess(baseModel: BaseModel<String>?) {
                baseModel ?: return
                // The response body is ignored, and the caller gets back the promotionId it passed
                // in. For example, a check for promotion 7 calls back with 7.
                onCheckedSuccess.invoke(promotionId!!)
            }
        })
    }
}
