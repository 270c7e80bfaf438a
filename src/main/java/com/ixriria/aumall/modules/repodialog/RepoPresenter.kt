package com.ixriria.aumall.modules.repodialog

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.goods_detail.model.ChangePromotionModel

/**
 * Loads the warehouses and promotions a cart or goods line may switch to (getCarRepoList).
 */
class RepoPresenter(baseView: RepoBaseView) : BasePresenter<RepoPresenter.RepoBaseView>(baseView) {

    /**
     * The goods and product asked for are handed back with the reply, so the dialog can ask
     * again for the same goods with another promotion.
     */
    fun getRepoPromotionData(clickType: Int, goodsId: Int, productId: Int, activityId: Int?, goodsType: String?,
                             promotionId: Int?, isFresh: Int, isFinalPayment: Int, allPoint: Int) {
        addDisposable(apiService.getRepoPromotionData(clickType, goodsId, productId, activityId, goodsType, promotionId,
                isFresh, isFinalPayment, allPoint), object : BaseObserver<BaseModel<ChangePromotionModel>>(baseView) {
            override fun onSuccess(model: BaseModel<ChangePromotionModel>) {
                baseView.getRepoPromotionDataSuccess(model, goodsId, productId)
            }
        })
    }

    interface RepoBaseView : BaseView {
        fun getRepoPromotionDataSuccess(model: BaseModel<ChangePromotionModel>, goodsId: Int, productId: Int)
    }
}
