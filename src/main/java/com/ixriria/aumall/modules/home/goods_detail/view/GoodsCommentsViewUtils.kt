/*
 * Builds the comments section of a goods detail page. getCommentsView asks the presenter for the
 * product's selected comments and waits for the result in a callback. When comments exist, it
 * inflates the comments layout, binds its RecyclerView through showSelectComments, and passes the
 * view up with showCommentsTitle(true, view). Otherwise it reports showCommentsTitle(false, null).
 * Because the result arrives later, the caller must insert the view from inside that callback.
 */
package com.ixriria.aumall.modules.home.goods_detail.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsSelectCommentsAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel

class GoodsCommentsViewUtils constructor(var activity: BaseActivity<*>) {
    
    var resources: Resources
    var inflater: LayoutInflater
    
    init {
        resources = activity.resources
        inflater = activity.layoutInflater
    }
    
    /**
     * The presenter's view wraps the same activity, so request progress and errors show on that
     * activity.
     */
    var presenter = GoodsCommentsPresenter(GoodsCommentsPresenter.GoodsCommentsView(activity))
    
    fun getCommentsView(detailModel: AppGoodsFinalModel, showCommentsTitle: (Boolean,View?) -> Unit) {
        presenter.getGoodsSelectComments(detailModel.productId) {
            // A null result and an empty list are both treated as having no comments, and no view
            // is inflated.
            if (null == it || it.goodsCommentAppVOList.size <= 0) {
                showCommentsTitle(false,null)
            } else {
                //创建评论栏
                val commentsView = inflater.inflate(R.layout.item_goods_detail_comments_view, null, false)
                val commentsRecyclerView: RecyclerView = commentsView.findViewById(R.id.select_comment_recycler)
                // The list is bound before the view is passed up, so the caller receives a section
                // that is already filled.
                showSelectComments(detailModel, it, commentsRecyclerView)
                showCommentsTitle(true,commentsView)
            }
        }
    }
    
    fun showSelectComments(detailModel: AppGoodsFinalModel,
                                   commentsModel: GoodsSelectCommentsModel,
                                   commentsRecyclerView: RecyclerView) {
        // This check also looks at num. With num 0 and three items, getCommentsView still shows
        // the title, but the list here is hidden.
        if (commentsModel.num <= 0 || commentsModel.goodsCommentAppVOList.size <= 0) {
            commentsRecyclerView.visibility = View.GONE
        } else {
            commentsRecyclerView.visibility = View.VISIBLE
            // The cast requires activity to be a FragmentActivity; otherwise `as` throws
            // ClassCastException. The adapter also receives num, the product id and goodReviews.
            commentsRecyclerView.adapter =
                GoodsSelectCommentsAdapter(
                    commentsModel.goodsCommentAppVOList,
                    activity as FragmentActivity,
                    commentsModel.num,
                    detailModel.productId,
                    commentsModel.goodReviews
                )
        }
    }

}
