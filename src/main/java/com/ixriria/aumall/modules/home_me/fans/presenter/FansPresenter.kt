/*
 * Fills the shared paging flow of FansAndFocusParentPresenter with the fans request. It asks
 * getFansModelData for the given user and page.
 */
package com.ixriria.aumall.modules.home_me.fans.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.modules.home_me.fans.adapter.FansAndFocusModel

import io.reactivex.Observable

class FansPresenter(parentView: FansAndFocusParentView) :
    FansAndFocusParentPresenter(parentView) {
    override fun getDetailData(
        userId: Int,
        page: Int
    ): Observable<BaseModel<BasePageModel<FansAndFocusModel>?>?> {
        return apiService.getFansModelData(userId, page)
    }
}
