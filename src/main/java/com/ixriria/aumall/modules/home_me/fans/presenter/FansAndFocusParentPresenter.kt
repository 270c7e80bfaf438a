/*
 * Shares the paging and follow logic of the fans and following lists. Subclasses supply only the
 * page request through getDetailData. getFansAndFocusData subscribes to that request and hands the
 * page's list to the view. postFollowUserId sends a follow request and passes the result back with
 * the row it was made for, so the view knows which row to update. Both requests go through
 * addDisposable and report to baseView.
 */
package com.ixriria.aumall.modules.home_me.fans.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_me.fans.adapter.FansAndFocusModel

import io.reactivex.Observable

abstract class FansAndFocusParentPresenter(
    parentView: FansAndFocusParentView
) : BasePresenter<FansAndFocusParentPresenter.FansAndFocusParentView>(parentView) {

    fun getFansAndFocusData(userId: Int, page: Int) {
        addDisposable(getDetailData(userId, page), object :
            BaseObserver<BaseModel<BasePageModel<FansAndFocusModel>?>>(baseView) {
            override fun onSuccess(model: BaseModel<BasePageModel<FansAndFocusModel>?>?) {
                // A null response, null data or null page all reach the view as a null list.
                baseView.getFansAndFocusDataSuccess(model?.data?.list)
            }
        })
    }

    protected abstract fun getDetailData(
        userId: Int,
        page: Int
    ): Observable<BaseModel<BasePageModel<FansAndFocusModel>?>?>

    /**
     * The row is not changed here; the observer only carries it back to the view with the returned
     * status.
     */
    fun postFollowUserId(userId: Int, fansAndFocusModel: FansAndFocusModel) {
        addDisposable(
            apiService.careOrCancelCare(
                userId,
                1,
                0
            ), object : BaseObserver<BaseModel<Int?>?>(baseView) {
                override fun onSuccess(model: BaseModel<Int?>?) {
                    baseView.postFollowUserIdSuccess(model?.data, fansAndFocusModel)
                }
            })
    }


    interface FansAndFocusParentView : BaseView {
        val intentUserId: Int
        fun getFansAndFocusDataSuccess(mDates: List<FansAndFocusModel>?)
        fun postFollowUserIdSuccess(status: Int?, fansAndFocusModel: FansAndFocusModel)
    }
}
