/*
 * Shows a live room's goods in a list whose rows can be dragged to reorder them, then saves that
 * order. onViewCreated sets up the list and drag helper, hooks the refresh layout so reloads go
 * through getDate, and loads the first page. Items sit in mDates, the list the adapter is built
 * on. Saving sends their liveProductId values, in mDates order, to the presenter; on success it
 * returns RESULT_OK to the host activity and closes it.
 */
package com.ixriria.aumall.modules.Live.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixriria.aumall.R
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.Live.adapter.LiveSortGoodsAdapter
import com.ixriria.aumall.modules.Live.contract.LiveSortPresenter
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel
import com.ixriria.aumall.utils.assemble
import com.ixriria.aumall.utils.getPage
import com.ixriria.aumall.utils.onSuccess
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_living_sort_goods.*

/**
 * 直播间-拖拽排序
 */
class LivingSortGoodsFragment : BaseFragment<LiveSortPresenter>() {
    companion object {
        /**
         * Create the fragment through this so liveId is in its arguments; liveId reads them with
         * !!, so a fragment made any other way throws when liveId is first read.
         */
        fun newInstance(liveId: Int) : LivingSortGoodsFragment {
            val fragment =
                LivingSortGoodsFragment()
            val bundle = Bundle()
            bundle.putInt("liveId", liveId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 直播间商品数据
     */
    val mDates = mutableListOf<LivingGoodsModel>()
    // Read once, on first use; a missing key gives 0.
    val liveId by lazy {
        arguments!!.getInt("liveId",0)
    }

    /**
     * 直播排序适配器
     */
    val mSortGoodsAdapter = LiveSortGoodsAdapter(mDates)

    override fun getLayoutId() = R.layout.fragment_living_sort_goods

    override fun createPresenter() = LiveSortPresenter(this)

    private fun getDate() {
        // The page number comes from the refresh layout, so pull-to-refresh and load-more share
        // this one request path.
        presenter.getLiveSortGoodsList(liveId,refresh_sort.getPage()) {
            refresh_sort.onSuccess(
                it,
                {
                    mDates.clear()
                }, {})
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        recycler_sort_goods.adapter = mSortGoodsAdapter
        // This check keeps the divider from being added twice if this method runs again on the
        // same RecyclerView.
        if(recycler_sort_goods.itemDecorationCount == 0){
            val divider = HorizontalDividerItemDecoration.Builder(activity)
                .color(activity.resources.getColor(R.color.colorededed))
                .sizeResId(R.dimen.space_1)
                .build()
            recycler_sort_goods.addItemDecoration(divider)
        }

        val callback = ItemDragAndSwipeCallback(mSortGoodsAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        // Drags start from the row view with id layout_sort_item; the helper must also be attached
        // below for drags to work.
        mSortGoodsAdapter.enableDragItem(itemTouchHelper,R.id.layout_sort_item,true)
        itemTouchHelper.attachToRecyclerView(recycler_sort_goods)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        refresh_sort.assemble(recycler_sort_goods,mSortGoodsAdapter){getDate()}
        getDate()//根据页码，获取数据
        text_save.setOnClickListener {
            val products = mutableListOf<Int>()
            mDates.forEach {
                products.add(it.liveProductId)
            }
            presenter.sortSaveGoodsList(products){
                val intent = Intent()
                // This extra tells the caller which screen produced the result.
                intent.putExtra("refresh_where","refresh_sort")
                activity?.setResult(Activity.RESULT_OK,intent)
                activity?.finish()
            }
        }
    }
}
