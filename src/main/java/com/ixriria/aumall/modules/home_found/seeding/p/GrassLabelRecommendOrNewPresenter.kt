/*
 * Backs a label feed with four requests: a paged list, a follow toggle, a like and a comment post.
 * Each is registered with addDisposable and a BaseObserver on the shared view. The first three
 * pass results to caller lambdas and skip them when the wrapper is null. commitGrassComment takes
 * no callback and only shows a toast.
 */
package com.ixriria.aumall.modules.home_found.seeding.p

import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BaseObserver
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelItemModel
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel
import com.ixriria.aumall.utils.ToastUtils

class GrassLabelRecommendOrNewPresenter(baseView: BaseView) : BasePresenter<BaseView>(baseView) {

    /**
     * page and type are forwarded unchanged to getRecommendOrNewGrassList. Only data.list is
     * returned, so any other page fields are not passed on.
     */
    fun getListData(grassMarkId: Int,page:Int,type:Int,onSuccess: (List<GrassLabelItemModel>) -> Unit) {
        addDisposable(apiService.getRecommendOrNewGrassList(grassMarkId,page,type),object :BaseObserver<BaseModel<BasePageModel<GrassLabelItemModel>>>(baseView){
            override fun onSuccess(baseModel: BaseModel<BasePageModel<GrassLabelItemModel>>?) {
                if (baseModel == null) return
                onSuccess(baseModel.data.list)
            }

        })
    }

    fun careOrCancelFollow(userId: Int, onSuccess: (Boolean) -> Unit) {
        addDisposable(apiService.careOrCancelCare(userId),object :BaseObserver<BaseModel<Int>>(baseView){
            override fun onSuccess(t: BaseModel<Int>?) {
                if (t == null) return
                // The integer data is read as a flag: 1 gives true, and any other value, such as 0
                // or 2, gives false.
                onSuccess(t.data == 1)
            }

        })
    }

    /**
     * Only item.grassId is sent and item itself is not modified. The caller receives the returned
     * LikeNumModel and must apply it.
     */
    fun likeGrassSave(item: GrassLabelItemModel, onSuccess: (LikeNumModel) -> Unit) {
        addDisposable(apiService.likeSave(item.grassId),object :BaseObserver<BaseModel<LikeNumModel>>(baseView){
            override fun onSuccess(t: BaseModel<LikeNumModel>?) {
                if (t == null) return
                onSuccess(t.data)
            }

        })
    }

    fun commitGrassComment(params:Map<String,Any>?){
        addDisposable(apiService.commitGrassComment(params),object :BaseObserver<BaseModel<String?>>(baseView){
            override fun onSuccess(modelBaseModel: BaseModel<String?>?) {
                // The success toast shows on every onSuccess call regardless of content, and
                // nothing is reported back to the caller.
                ToastUtils.showCenterMsg("评论成功")
            }

        })
    }

}
