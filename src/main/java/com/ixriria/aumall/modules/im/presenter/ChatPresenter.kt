/*
 * Requests the chat expression list through apiService and hands the result to a ChatBaseView.
 * getExpressionList passes the request, with a BaseObserver bound to the view, to addDisposable.
 * The view implements ChatBaseView to receive the list's data.
 */
package com.ixriria.aumall.modules.im.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.im.model.ExpressionItemModel
import io.reactivex.Observable

/**
 * 聊天交互类
 */
class ChatPresenter(val chatBaseView: ChatBaseView) :
    BasePresenter<ChatPresenter.ChatBaseView>(chatBaseView) {

    /**
     *  获取聊天表情数据
     */
    fun getExpressionList() {
        val observable: Observable<BaseModel<List<ExpressionItemModel>>> =
            apiService.getChatExpressionList()
        addDisposable(
            observable,
            object : BaseObserver<BaseModel<List<ExpressionItemModel>>?>(baseView) {
                override fun onSuccess(model: BaseModel<List<ExpressionItemModel>>?) {
                    // A null response is dropped, so in that case the view gets no callback at
                    // all.
                    if (model != null) {
                        baseView.getChatExpressionListSuccess(model.data)
                    }
                }
            })
    }


    interface ChatBaseView : BaseView {
        /**
         *  获取到聊天表情数据
         */
        fun getChatExpressionListSuccess(mDates: List<ExpressionItemModel>)
    }
}
