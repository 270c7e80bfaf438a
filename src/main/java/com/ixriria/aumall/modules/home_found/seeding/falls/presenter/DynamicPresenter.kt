/*
 * Presenter that fetches paged dynamic, note and live lists and sends likes through apiService.
 * Each request is registered with addDisposable and handled by a BaseObserver bound to the view
 * given to the constructor. Every method takes a callback that runs only from the observer's
 * onSuccess and receives either the page's list or the like result. No failure callback is offered
 * here.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.presenter

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_found.seeding.falls.model.DynamicItemModel
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel

class DynamicPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {
    //点赞
    fun likeSave(
        id: Int,
        item: DynamicItemModel,
        onSuccess: (DynamicItemModel, LikeNumModel) -> Unit
    ) {
        // The item passed in comes back unchanged alongside the response data, so the caller knows
        // which entry to update with the new like count.
        addDisposable(apiService.likeSave(id), object : BaseObserver<BaseModel<LikeNumModel>>(baseView) {
            override fun onSuccess(modelBaseModel: BaseModel<LikeNumModel>) {
                onSuccess(item,modelBaseModel.data)
            }
        })
    }
    //动态数据
    fun getAllData(userId: Int, page: Int, onSuccess: (List<DynamicItemModel>) -> Unit) {
        addDisposable(apiService.getDynamicAllData(userId, page), object : BaseObserver<BaseModel<BasePageModel<DynamicItemModel>>>(baseView) {
            override fun onSuccess(t: BaseModel<BasePageModel<DynamicItemModel>>?) {
                // A null response returns here without calling onSuccess, so the caller gets no
                // callback at all rather than an empty list.
                t ?: return
                onSuccess(t.data.list)
            }
        })
    }
    //笔记
    fun getFeaturedGrassList(userId: Int,page: Int,mediaType:Int? = null,isFeatured:Int? = null, onSuccess: (List<DynamicItemModel>) -> Unit) {
        // The type is always "note", and mediaType and isFeatured default to null and are
        // forwarded exactly as given.
        addDisposable(apiService.getFeaturedGrassList(userId,"note",isFeatured,mediaType,page), object : BaseObserver<BaseModel<BasePageModel<DynamicItemModel>>>(baseView) {
            override fun onSuccess(t: BaseModel<BasePageModel<DynamicItemModel>>?) {
                t ?: return
                onSuccess(t.data.list)
            }
        })
    }
    //直播
    fun getLiveList(userId: Int,page: Int, onSuccess: (List<DynamicItemModel>) -> Unit) {
        addDisposable(apiService.getLiveList(userId,"3,4",page), object : BaseObserver<BaseModel<BasePageModel<DynamicItemModel>>>(baseView) {
            override fun onSuccess(t: BaseModel<BasePageModel<DynamicItemModel>>?) {
                t ?: return
                onSuccess(t.data.list)
            }
        })
    }
}
