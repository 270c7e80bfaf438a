/*
 * Lets the user build and reorder a grid of goods for a live session, then returns the list to the
 * hosting activity as its result. While editing, imageLists backs the adapter and holds an
 * add-button placeholder at index 0. oldList keeps the goods passed in through the arguments. On
 * save with a nonzero liveId, compareAndSet sends the server a diff of kept, added and removed
 * items; with liveId 0 the list is returned without a request. A selection screen reports back
 * through onActivityResult, which replaces the current list wholesale.
 */
package com.ixriria.aumall.modules.Live.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.Live.adapter.LiveAddGoodsAdapter
import com.ixriria.aumall.modules.Live.contract.LivingAddGoodsContract
import com.ixriria.aumall.modules.Live.model.LiveAddGoodsModel
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods
import com.ixriria.aumall.utils.SPUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.stream.Collectors

class LivingAddGoodsFragment : BaseFragment<LivingAddGoodsContract.Presenter>(), LivingAddGoodsContract.View {
    private var mAdapter: LiveAddGoodsAdapter? = null
    var imageLists = ArrayList<SysAuGoods>()
    /**
     * Defaults to 0 when newInstance got no liveId, and 0 makes save skip the server call.
     */
    val liveId: Int by lazy {
        arguments!!.getInt("liveId", 0)
    }

    /**
     * Falls back to the stored user id when newInstance got no userId; read lazily, so arguments
     * must already be set when it is first used.
     */
    val userId: Int by lazy {
        arguments!!.getInt("userId", SPUtils.getUserId().toInt())
    }

    /**
     * Snapshot of the goods the fragment opened with; compareAndSet diffs against it, and a later
     * selection result does not update it.
     */
    private val oldList = ArrayList<SysAuGoods>()

    override fun addLivingGoodsSuccess(model: BaseModel<String?>?) {
        finishAndSetResult()
    }

    /**
     * The save click removed the placeholder before the request, so it is put back at index 0 to
     * keep the grid usable after a failed add.
     */
    override fun addLivingGoodsFail(msg: String?) {
        addAddButtonItem()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_living_add_goods
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        requireView().findViewById<TextView>(R.id.save_add_goods).setOnClickListener { v ->
            if (imageLists.size <= 1) {
                ToastUtils.showMsg("请先选择商品")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // Drops the placeholder so neither the diff nor the returned result contains it.
            imageLists.removeAt(0)
            if (liveId != 0) {
                val model = LiveAddGoodsModel()
                model.liveId = liveId
                model.productIdList = compareAndSet()
                presenter.addLivingGoods(model)
            } else {
                finishAndSetResult()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 2441 is handled; the returned selection
        // replaces the list rather than merging with it.
        if (resultCode == Activity.RESULT_OK && requestCode == 2441) {
            val selectGoods = data?.getSerializableExtra("live_selected_list") as List<SysAuGoods>
            for (goods in selectGoods) {
                goods.goodsType = "1"
            }
            imageLists.clear()
            // The placeholder goes in first so it sits at index 0 ahead of the selection.
            addAddButtonItem()
            imageLists.addAll(selectGoods)
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * finish并setResult
     */
    private fun finishAndSetResult() {
        val intent = Intent()
        // Uses the same key that newInstance uses for its input, so this result can be passed back
        // in later as cacheList.
        intent.putExtra("live_selected_list", imageLists)
        intent.putExtra("refresh_where", "refresh_save")
        if (activity != null) activity!!.setResult(Activity.RESULT_OK, intent)
        if (activity != null) activity!!.finish()
    }

    /**
     * 取新旧集合的交集，刷选出不变的id
     * 取新添加数据集合
     * 取已删除的数据集合
     */
    private fun compareAndSet(): List<SysAuGoods> {
        // Matching uses contains, so it depends on SysAuGoods equality. Example: old [A,B] and
        // current [B,C] give intersection [B], added [C] with status 1, deleted [A] with status 2,
        // and result [B,C,A].
        val intersection = ArrayList<SysAuGoods>()
        imageLists.stream().filter { item: SysAuGoods -> oldList.contains(item) }
            .forEach { e: SysAuGoods -> intersection.add(e) }

        val addItems = imageLists.stream().filter { item: SysAuGoods -> !intersection.contains(item) }
                .collect(Collectors.toList());
        // Status is written onto the same item objects held in imageLists and oldList, not onto
        // copies.
        addItems.forEach { item: SysAuGoods -> item.status = 1 }

        val deleteItems = oldList.stream().filter { item: SysAuGoods -> !intersection.contains(item) }
                .collect(Collectors.toList());
        deleteItems.forEach { item: SysAuGoods -> item.status = 2 }

        val finalList = ArrayList<SysAuGoods>()
        finalList.addAll(intersection)
        finalList.addAll(addItems)
        finalList.addAll(deleteItems)
        return finalList
    }

    private fun initRecyclerView() {
        // With no arguments the method returns before seeding the list or setting the adapter.
        val cacheList = (arguments ?: return)
            .getSerializable("live_selected_list") as ArrayList<SysAuGoods>?
        imageLists.clear()
        oldList.clear()
        if (cacheList != null && cacheList.isNotEmpty()) {
            imageLists.addAll(cacheList)
            oldList.addAll(cacheList)
        }

        // Added after seeding so the placeholder lands at index 0.
        addAddButtonItem()
        mAdapter = LiveAddGoodsAdapter(imageLists, this, userId)
        // Decoration is added only when none exists, so recreating the view does not stack extra
        // spacing.
        if (requireView()
                .findViewById<RecyclerView>(R.id.recycler_add_goods).itemDecorationCount == 0
        ) {
            val decoration = GridItemDecoration.Builder(activity)
                .setColorResource(R.color.transparent)
                .setHorizontalSpan(R.dimen.space_10)
                .setVerticalSpan(R.dimen.space_10).build()
            requireView().findViewById<RecyclerView>(R.id.recycler_add_goods).addItemDecoration(decoration)
            requireView().findViewById<RecyclerView>(R.id.recycler_add_goods).adapter = mAdapter
        }

        val callback = ItemDragAndSwipeCallback(mAdapter)
        val helper = ItemTouchHelper(callback)
        if (mAdapter != null) {
            // Drag is started from each item's add_goods_item_layout view.
            mAdapter!!.enableDragItem(helper, R.id.add_goods_item_layout, true)
        }
        helper.attachToRecyclerView(requireView().findViewById(R.id.recycler_add_goods))
    }

    private fun addAddButtonItem() {
        // The placeholder is marked by the tag "add_item" and shows the add_products image.
        imageLists.add(0, SysAuGoods().setTag("add_item").setResId(R.mipmap.add_products))
    }

    override fun createPresenter(): LivingAddGoodsContract.Presenter {
        return LivingAddGoodsContract.Presenter(this)
    }

    companion object {
        /**
         * @param liveId    可为空
         */
        fun newInstance(
            cacheList: ArrayList<SysAuGoods>? = null,
            liveId: Int? = null,
            userId: Int? = null
        ): LivingAddGoodsFragment {
            val fragment = LivingAddGoodsFragment()
            val args = Bundle()
            // An empty list is not stored, so initRecyclerView treats it the same as no cache.
            if (cacheList != null && cacheList.isNotEmpty()) {
                args.putSerializable("live_selected_list", cacheList)
            }
            if (liveId != null) {
                args.putInt("liveId", liveId)
            }
            if (userId != null) {
                args.putInt("userId", userId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
