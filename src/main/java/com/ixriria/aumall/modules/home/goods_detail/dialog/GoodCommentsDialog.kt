/*
 * Shows a bottom-sheet dialog that lists a product's comments, five per page, filtered by a tag
 * category. The public showDialog fetches page 1 through the activity's presenter and passes the
 * result to the private showDialog. That method builds the view, the tag header and, when the
 * result is the last page, a footer. Tapping a tag, pulling to refresh and scrolling to load more
 * all call getCommentsList again with the shared flag and page fields. Each result then either
 * replaces or extends mTemp, the list the adapter renders.
 */
package com.ixriria.aumall.modules.home.goods_detail.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.view.BottomDialogBuilder
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsCommentsAdapter
import com.ixriria.aumall.modules.home.goods_detail.adapter.GoodsCommentsTitleAdapter
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsDetailActivityPresenter
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class GoodCommentsDialog {
    var bottomSheetDialog: Dialog? = null
    /**
     * Backing list shared with GoodsCommentsAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps reading the same list object.
     */
    private val mTemp: MutableList<GoodsComments.Comments> = ArrayList()
    private var mAdapter: GoodsCommentsAdapter? = null
    /**
     * Category filter sent to getCommentsList; it equals the selected tag position plus one, so 1
     * means the first tag.
     */
    private var flag: Int = 1
    private var rootDialogView: ViewGroup? = null
    private var productId: Int? = null
    /**
     * One-based number of the last page requested, with a page size of 5.
     */
    private var page: Int = 1
    private var goodReviews: String? = null
    private var activity: GoodsDetailNewsActivity? = null
    private val stringBuilder = StringBuilder()// 底部默认好评提示文字


    fun showDialog(productId: Int?, activity: Activity, goodReviews: String) {
        this.productId = productId
        // The cast throws if the caller is any other Activity type, and the presenter reached
        // through it is later cast to GoodsDetailActivityPresenter.
        this.activity = activity as GoodsDetailNewsActivity
        this.flag = 1
        this.page = 1
        this.goodReviews = goodReviews
        (this.activity?.presenter as GoodsDetailActivityPresenter).getCommentsList(productId, this.flag, 5, this.page) {
            // Clearing here lets setTags rebuild the footer text from scratch on each opening
            // instead of appending a second count to the old one.
            stringBuilder.clear()
            showDialog(it, activity)
        }
    }

    /**
     * 刷新recyclerView数据
     * @param flag
     */
    private fun refRecyclerViewData(flag: Int, smartRefreshLayout: SmartRefreshLayout? = null) {
        if (this.activity == null)
            return
        // Keeps the chosen category so later load-more calls page through the same filter; page
        // restarts at 1, and resetNoMoreData re-enables load-more after an earlier last page.
        this.flag = flag
        page = 1
        smartRefreshLayout?.resetNoMoreData()
        activity?.presenter?.getCommentsList(productId, this.flag, 5, page) {
            //判断是否是最后一页
            if (it.data?.isLastPage!!) {
                // On the last page the footer is added once; otherwise any footer left from an
                // earlier filter is removed so it does not sit above further pages.
                addItemFooterView(activity!!, rootDialogView)
            } else {
                mAdapter?.removeAllFooterView()
            }
            smartRefreshLayout?.finishRefresh()
            // The first page of the new filter replaces the list rather than extending it.
            mTemp.clear()
            mTemp.addAll(it.data!!.list)
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 加载页面，并且RecyclerView添加数据
     * @param smartRefreshLayout
     */
    private fun loadPageDownRecyclerViewData(smartRefreshLayout: SmartRefreshLayout) {
        if (activity == null)
            return
        // Incremented before the request, so after opening on page 1 the first load-more asks for
        // page 2.
        page++
        activity?.presenter?.getCommentsList(productId, flag, 5, page) {
            if (it.data!!.isLastPage) {
                addItemFooterView(activity!!, rootDialogView)
                // Stops the refresh layout from offering load-more until a refresh calls
                // resetNoMoreData.
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
            }
            mTemp.addAll(it.data!!.list)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun showDialog(comments: BaseModel<GoodsComments>, activity: Activity) {
        // A new view is inflated on every call while the dialog object is created only once and
        // reused, so setContentView below swaps the old content out.
        val dialogView: ViewGroup = LayoutInflater.from(activity).inflate(R.layout.dialog_comments_view, null) as ViewGroup
        rootDialogView = dialogView
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomDialogBuilder(activity, dialogView).create()
        }
        val mTextGoodCommentsNums = dialogView.findViewById<TextView>(R.id.text_good_comments)
        mTextGoodCommentsNums.text = goodReviews
        val mImageCloseDialog = dialogView.findViewById<ImageView>(R.id.image_close_dialog);

        mImageCloseDialog.setOnClickListener {
            bottomSheetDialog?.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val mRecyclerViewComment = dialogView.findViewById<RecyclerView>(R.id.comment_recycler)
        val mSmartRefreshLayout = dialogView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        mSmartRefreshLayout.setOnRefreshListener { _ ->
            refRecyclerViewData(flag, mSmartRefreshLayout)
        }
        mSmartRefreshLayout.setOnLoadMoreListener { _ ->
            loadPageDownRecyclerViewData(mSmartRefreshLayout)
        }
        // A fresh adapter is bound to the shared mTemp each time the view is rebuilt.
        mAdapter = GoodsCommentsAdapter(mTemp, activity)
        mRecyclerViewComment.adapter = mAdapter
        mAdapter?.bindToRecyclerView(mRecyclerViewComment)
        mAdapter?.setEmptyView(R.layout.view_empty_list)
        // Keeps the header and footer visible while the empty view shows, so the tags stay
        // tappable when a category has no comments.
        mAdapter?.setHeaderFooterEmpty(true, true)
        setRecyclerViewData(comments)
        // Must run before the footer is added, because setTags fills stringBuilder and the footer
        // reads it.
        addHeaderView(comments, activity, mRecyclerViewComment, mSmartRefreshLayout)
        if (comments.data!!.isLastPage) {
            addItemFooterView(activity, dialogView)
        }
        bottomSheetDialog!!.setContentView(dialogView)
        bottomSheetDialog?.show()
    }

    /**
     * 添加一个自定以footerView
     * @param activity
     * @param parentView 父布局
     */
    private fun addItemFooterView(activity: Activity?, parentView: ViewGroup?) {
        if (parentView != null) {
            var itemFooter: View?
            if (mAdapter?.footerLayoutCount!! <= 0) {
                // Inflated only when the adapter has no footer yet, so repeated last-page
                // responses leave a single footer.
                itemFooter = activity?.layoutInflater?.inflate(R.layout.item_footer_dialog_comments, parentView, false)
                val mTextGoodCommentsNums = itemFooter?.findViewById<TextView>(R.id.text_good_comments_nums)
                // Shows the default positive-review sentence that setTags built.
                mTextGoodCommentsNums?.text = stringBuilder.toString()
                mAdapter?.addFooterView(itemFooter)
            }
        }

    }

    /**
     * 设置RecyclerView数据
     * @param comments
     */
    private fun setRecyclerViewData(comments: BaseModel<GoodsComments>) {
        mTemp.clear()
        mTemp.addAll(comments.data!!.list)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 添加一个自定以HeaderView
     * @param comments
     * @param activity
     */
    private fun addHeaderView(comments: BaseModel<GoodsComments>, activity: Activity, mRecyclerViewComment: RecyclerView, mSmartRefreshLayout: SmartRefreshLayout) {
        val headerView: View = activity.layoutInflater.inflate(R.layout.comment_tags, mRecyclerViewComment.parent as ViewGroup, false)
        val mRecyclerViewCommentTags = headerView.findViewById<RecyclerView>(R.id.recycler_comment_tags)
        mAdapter?.addHeaderView(headerView)
        // defaultComment is asserted non-null and converted to Int for the footer count.
        val defaultComment = comments.data!!.data.defaultComment!!.toInt();
        val goodsCommentCategoryVOList = comments.data!!.data.goodsCommentCategoryVOList
        setTags(defaultComment, goodsCommentCategoryVOList, mRecyclerViewCommentTags, mSmartRefreshLayout)
    }

    private fun setTags(defaultComment: Int, data: MutableList<GoodsComments.Screen>, mRecyclerViewCommentTags: RecyclerView, smartRefreshLayout: SmartRefreshLayout) {
        // For example, a defaultComment of 12 produces the text 12 followed by the positive-review
        // suffix.
        stringBuilder.append(defaultComment)
        stringBuilder.append("个用户默认给了好评")
        //初始化选中状态
        data[0].select = true
        // Expects at least one category, since index 0 is marked selected above to match the
        // initial flag of 1.
        val goodsCommentsTitleAdapter = GoodsCommentsTitleAdapter(data)
        // The guard stops a second decoration from being added and doubling the spacing when one
        // is already attached.
        if (mRecyclerViewCommentTags.itemDecorationCount == 0) {
            val itemDecoration = GridItemDecoration.Builder(activity)
                    .setColorResource(R.color.transparent)
                    .setHorizontalSpan(R.dimen.space_10)
                    .setVerticalSpan(R.dimen.space_10)
                    .build()
            mRecyclerViewCommentTags.addItemDecoration(itemDecoration)
        }
        mRecyclerViewCommentTags.adapter = goodsCommentsTitleAdapter
        // Selection is exclusive: every tag is cleared and only the tapped one is set. Tapping the
        // third tag (position 2) reloads page 1 with flag 3.
        goodsCommentsTitleAdapter.setOnItemClickListener { adapter, view, position ->
            data.forEach {
                it.select = false
            }
            data[position].select = true
            adapter?.notifyDataSetChanged()
            refRecyclerViewData(position + 1, smartRefreshLayout)
        }
    }
}
