/*
 * Fetches a product's selected comments and hands the result to a callback supplied by the caller.
 * GoodsCommentsView sends loading, error and error-code handling to the activity it wraps.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel

class GoodsCommentsPresenter(goodsCommentsView: GoodsCommentsView) :
    BasePresenter<GoodsCommentsPresenter.GoodsCommentsView>(goodsCommentsView) {
    
    /**
     * The callback receives baseModel?.data, so it gets null when the response or its data is
     * null. This code calls it only from onSuccess.
     */
    fun getGoodsSelectComments(productId: Int,
                                  showSelectComments:(GoodsSelectCommentsModel?) -> Unit){
        // The request uses the product id and the presenter's token. It is registered together
        // with the observer through addDisposable.
        addDisposable(apiService.getSelectComments(token, productId),
            object : BaseObserver<BaseModel<GoodsSelectCommentsModel>>(baseView){
                override fun onSuccess(baseModel: BaseModel<GoodsSelectCommentsModel>?) {
                    showSelectComments(baseModel?.data)
                }
            })
    }
    
    /**
     * The class is open, and every BaseView method here passes straight to the wrapped activity,
     * so loading and error UI appear on that activity.
     */
    open class GoodsCommentsView constructor(val activity: BaseActivity<*>):BaseView{
        override fun getBaseActivity(): BaseActivity<*> {
            return activity
        }
        
        override fun showLoading() {
            activity.showLoading()
        }
        
        override fun hideLoading() {
            activity.hideLoading()
        }
        
        override fun showError(msg: String?) {
            activity.showError(msg)
        }
        
        override fun onErrorCode(baseModel: BaseModel<*>?) {
            activity.onErrorCode(baseModel)
        }
    }

}
