/*
 * Shows buyer-show posts for one product in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. The refresh listeners set page and ask SeedingBBSPresenter for that page. The
 * presenter answers through getGoodsBuyShowImageListSuccess, which uses the current page to decide
 * whether to replace or extend mDates. mDates is the adapter's backing list, so it is changed in
 * place and then redrawn. A tap opens the goods detail screen for posts flagged grassGood, and the
 * post detail screen for all others.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO
import com.ixriria.aumall.modules.home_found.new_find.presenter.SeedingBBSPresenter
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 买家秀列表
 */
class BuyShowListActivity : BaseActivity<SeedingBBSPresenter>(), SeedingBBSPresenter.SeedingBBSBaseView {
    companion object {
        fun launchActivity(activity: BaseActivity<*>, productId: Int) {
            val intent = Intent(activity, BuyShowListActivity::class.java)
            intent.putExtra("productId", productId)
            activity.startActivity(intent)
        }
    }

    /**
     * Read lazily so the intent is available, and falls back to 0 when the extra is missing.
     */
    val productId by lazy { intent.getIntExtra("productId", 0) }

    protected var mBaseAdapter: ChildFallsAdapter? = null

    /**
     * This same list instance is handed to the adapter, so it must be cleared and refilled rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    val mDates = mutableListOf<MatterBBSDTO>()
    override fun getLayoutId(): Int {
        return R.layout.activity_buy_show_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(R.string.buy_show_title)

        mBaseAdapter = ChildFallsAdapter(mDates, presenter as SeedingBBSPresenter)
            .apply {
                setOnItemClickListener { adapter, view, position ->
                    val matterBBSDTO = mDates[position] ?: return@setOnItemClickListener
                    // Goods posts open the product page using the four ids from goodsListInfoVO.
                    // Every other post opens its own detail page by post id.
                    if (matterBBSDTO.grassGood) {
                        val goodsListInfoVO = matterBBSDTO.goodsListInfoVO
                        GoodsDetailNewsActivity.launchActivity(
                            activity, goodsListInfoVO.id,
                            goodsListInfoVO.productId, goodsListInfoVO.goodsType, goodsListInfoVO.activityId
                        )
                    } else {
                        SeedingFallsDetailActivity.launchActivity(activity, matterBBSDTO.id)
                    }
                }
            }
        findViewById<RecyclerView>(R.id.recycler_goods_buy_show).layoutManager = layoutManger
        findViewById<RecyclerView>(R.id.recycler_goods_buy_show).adapter = mBaseAdapter
        // The first load uses page 1, so the success handler replaces the list.
        presenter.getGoodsBuyShowImageList(page, productId)

        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            // Resetting to 1 makes the success handler clear the old rows before adding the new
            // ones.
            page = 1
            presenter.getGoodsBuyShowImageList(page, productId)
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
            // The page number is incremented before the request, so the response for page 2 is
            // appended after page 1's rows.
            page += 1
            presenter.getGoodsBuyShowImageList(page, productId)
        }
    }

    /**
     * 获取布局管理
     */
    private val layoutManger: RecyclerView.LayoutManager
        get() {
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // GAP_HANDLING_NONE stops the manager from moving items between the two columns to
            // fill gaps.
            staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            return staggeredGridLayoutManager
        }

    /**
     * Shared between the refresh listeners and the success callback, which reads it to choose
     * between replacing and appending.
     */
    var page = 1
    override fun getGoodsBuyShowImageListSuccess(modelBaseModel: BaseModel<BasePageModel<MatterBBSDTO>>) {
        // Page 1 replaces the contents and ends the refresh animation, while later pages append
        // and end the load-more animation.
        if (page == 1) {
            mDates.clear()
            mDates.addAll(modelBaseModel.data.list)
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        } else {
            // A null or empty later page, for example page 3 returning 0 items, marks the list as
            // having no more data so load-more stops.
            if (modelBaseModel.data.list == null || modelBaseModel.data
                    .list.size == 0
            ) {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
            }
            // A null list adds nothing.
            modelBaseModel.data.list?.let { mDates.addAll(it) }
        }
        // Both branches finish with a full redraw, since rows may have been replaced rather than
        // just inserted.
        mBaseAdapter?.notifyDataSetChanged()
    }

    override fun createPresenter(): SeedingBBSPresenter {
        return SeedingBBSPresenter(this)
    }

    override fun likeSaveSuccess(modelBaseModel: BaseModel<LikeNumModel>?, matterBBSDTO: MatterBBSDTO?) {
        // The non-null assertions throw if either the response or the post is null. Otherwise the
        // returned like count and like status are copied onto that post object, and the grid is
        // redrawn.
        val data = modelBaseModel!!.data
        matterBBSDTO!!.likeNum = data.likeNum
        matterBBSDTO.likeStatus = data.likeStatus
        mBaseAdapter?.notifyDataSetChanged()
    }

    /**
     * These view callbacks need no action on this screen.
     */
    override fun onSuccessCallBack(dates: MutableList<MatterBBSDTO>?) {
    }

    override fun onErrorCallBack() {
    }

    override fun getJobFirstPhotoListSuccess(models: MutableList<SysPhotoModel>?) {
    }

    override fun onCheckPunchLimitSuccess(stringBaseModel: BaseModel<String>?, punchDTO: PunchDTO?) {
    }
}
