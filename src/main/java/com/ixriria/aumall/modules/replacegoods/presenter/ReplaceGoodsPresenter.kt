/*
 * Sends replacement-goods requests through apiService, registers each observable with
 * addDisposable, and hands successful results to a ReplaceGoodsView. Each method pairs one API
 * call with one BaseObserver whose onSuccess checks a single field for null and returns silently
 * if it is missing, so the view only hears about non-null payloads. Some caller-supplied values
 * skip the request and go straight to the view, as updateAttrGoods does with goodsType,
 * activityId, num and status.
 */
package com.ixriria.aumall.modules.replacegoods.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel
import com.ixriria.aumall.modules.replacegoods.model.ReplaceGoodsModel
import io.reactivex.Observable

class ReplaceGoodsPresenter(replaceGoodsView: ReplaceGoodsView) : BasePresenter<ReplaceGoodsPresenter.ReplaceGoodsView>(replaceGoodsView) {

    // 查看商品替代关系
    fun getReplaceGoodsListData(promotionActivityId: Int) {
        // A value of -1 marks a missing activity id, so no request is made and the view gets no
        // callback.
        if (promotionActivityId == -1)
            return

        val replaceGoodsListData = apiService.getReplaceGoodsListData(promotionActivityId)
        addDisposable(replaceGoodsListData, object : BaseObserver<BaseModel<ReplaceGoodsModel?>>(baseView) {
            override fun onSuccess(baseModel: BaseModel<ReplaceGoodsModel?>?) {
                if (baseModel?.data == null)
                    return
                // The data is known to be non-null from the check above, so the !! here does not
                // throw.
                baseView.getReplaceGoodsListDataSuccess(baseModel.data!!)
            }
        })
    }


    /**
     * num and status default to null when omitted, and all five values go straight to
     * apiService.checkReplaceGoods.
     */
    fun checkReplaceGoods(goodsId: Int, num: Int? = null, productId: Int, promotionId: Int, status: Int? = null) {
        val observable = apiService.checkReplaceGoods(goodsId, num, productId, promotionId, status)
        addDisposable(observable, object : BaseObserver<BaseModel<String>?>(baseView) {
            override fun onSuccess(baseModel: BaseModel<String>?) {
                if (baseModel?.msg == null)
                    return
                // The view receives the response's message text, not its data field.
                baseView.checkReplaceGoodsSuccess(baseModel.msg!!)
            }
        })

    }

    fun postReplaceGoodsByPromotionId(promotionId: Int) {
        val observable = apiService.postReplaceGoods(promotionId)
        addDisposable(observable, object : BaseObserver<BaseModel<String>>(baseView) {
            override fun onSuccess(baseModel: BaseModel<String>?) {
                // The whole BaseModel is passed to the view rather than one field of it.
                if (baseModel == null)
                    return
                (baseView as ReplaceGoodsView).postReplaceGoodsSuccess(baseModel)
            }
        })
    }



    /**
     * num and status only reach the view callback, together with goodsType and activityId.
     */
    fun updateAttrGoods(clickType: Int?, goodsId: Int?, productId: Int?, activityId: Int?, goodsType: String?, valueIds: String?,num:Int?,status: Int?) {
        val observable = apiService.updateAttrGoods(
                clickType, goodsId, productId, activityId, goodsType, valueIds, 0, 0, 0)
        addDisposable(observable, object : BaseObserver<BaseModel<AttributeGoodsDialogModel?>>(baseView) {
            // This empty override replaces BaseObserver's onStart for this request.
            override fun onStart() {
            }

            override fun onSuccess(baseModel: BaseModel<AttributeGoodsDialogModel?>?) {
                if (baseModel?.data == null)
                    return
                (baseView as ReplaceGoodsView).updateAttrGoodsCallBack(baseModel.data!!, goodsType, activityId,num,status)
            }
        })
    }

    /**
     * Requests an arrival notice for goodsId, and setArrivalNotice receives the response's data
     * string, not its msg.
     */
    fun arrivalNotice(goodsId: Int?) {
        val observable = apiService.arrivalNotice(goodsId)
        addDisposable(observable, object : BaseObserver<BaseModel<String>>(baseView) {
            override fun onSuccess(model: BaseModel<String>?) {
                if (model?.data == null)
                    return
                (baseView as ReplaceGoodsView).setArrivalNotice(model.data!!)
            }
        })
    }



    // view
    interface ReplaceGoodsView : BaseView {

        /**
         * Each of these five callbacks is called by exactly one request method above, and only
         * with a non-null payload.
         */
        fun getReplaceGoodsListDataSuccess(replaceGoodsModel: ReplaceGoodsModel)
        fun postReplaceGoodsSuccess(baseModel: BaseModel<String>)
        fun checkReplaceGoodsSuccess(string: String)
        fun setArrivalNotice(msg: String)
        fun updateAttrGoodsCallBack(attributeGoodsDialogModel: AttributeGoodsDialogModel, goodsType: String?, activityId: Int?, num: Int?, status: Int?)
    }
}
