/*
 * Shows one user's feed as a paged list with four filter tabs. newInstance puts the user id and
 * the four counts into the arguments. onViewCreated reads them back, labels and wires the tabs,
 * and hands the list and refresh layout to SmartRefreshLayoutHelper with getData as the loader.
 * getData picks one presenter call from the current filter and passes the results back to the
 * helper, together with a lambda that clears the list.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildDynamicAdapter
import com.ixriria.aumall.modules.home_found.seeding.falls.model.DynamicItemModel
import com.ixriria.aumall.modules.home_found.seeding.falls.presenter.DynamicPresenter
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @desc - 个人主页 动态: all of a user's posts and live shows, or only the featured posts, the
 * videos or the live shows, each filter with its count.
 */
class SeedingVipCenterDynamicFragment : BaseFragment<DynamicPresenter>() {

    companion object {
        /**
         * These values equal the tab positions in filterViews, since a tap stores the tab index as
         * the filter.
         */
        private const val FILTER_ALL = 0
        private const val FILTER_FEATURED = 1
        private const val FILTER_VIDEO = 2
        private const val FILTER_LIVE = 3

        fun newInstance(title: String, userId: Int?, totalCount: Int?, featuredCount: Int?,
                        videoCount: Int?, liveCount: Int?): SeedingVipCenterDynamicFragment {
            val fragment = SeedingVipCenterDynamicFragment()
            fragment.title = title
            fragment.arguments = Bundle().apply {
                // A null id is stored as -1 and a null count as 0; counts keep the order all,
                // featured, video, live.
                putInt("userId", userId ?: -1)
                putIntArray("counts", intArrayOf(totalCount ?: 0, featuredCount ?: 0, videoCount ?: 0, liveCount ?: 0))
            }
            return fragment
        }
    }

    private val mListData = ArrayList<DynamicItemModel>()
    private var userId = -1
    private var filter = FILTER_ALL
    private lateinit var smartRefresh: SmartRefreshLayout

    override fun getLayoutId() = R.layout.fragment_seeding_vip_center_dynamic

    override fun createPresenter() = DynamicPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = arguments?.getInt("userId", -1) ?: -1
        // Without arguments, the counts default to four zeros, so every label shows 0.
        val counts = arguments?.getIntArray("counts") ?: IntArray(4)
        val filterViews = listOf<TextView>(view.findViewById(R.id.text_dynamic_all), view.findViewById(R.id.text_dynamic_featured),
                view.findViewById(R.id.text_dynamic_video), view.findViewById(R.id.text_dynamic_live))
        val names = arrayOf("全部", "精选", "视频", "直播")
        filterViews.forEachIndexed { index, textView ->
            textView.text = "${names[index]} ${counts[index]}"
            textView.isSelected = index == filter
            textView.setOnClickListener {
                filter = index
                filterViews.forEach { it.isSelected = it == textView }
                // Switching the filter restarts from page 1 before loading.
                SmartRefreshLayoutHelper.setPage(smartRefresh, 1)
                getData()
            }
        }
        // smartRefresh is lateinit and assigned only here, after the tab listeners are set; those
        // listeners read it only when tapped, once this method has returned.
        smartRefresh = view.findViewById(R.id.smartRefresh)
        val recycler: RecyclerView = view.findViewById(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        val adapter = ChildDynamicAdapter(mListData, presenter)
        SmartRefreshLayoutHelper.assemble(smartRefresh, recycler, adapter) { getData() }
    }

    private fun getData() {
        val page = SmartRefreshLayoutHelper.getPage(smartRefresh)
        val onSuccess: (List<DynamicItemModel>) -> Unit = { list ->
            SmartRefreshLayoutHelper.onSuccess(smartRefresh, list, { mListData.clear() }, null)
        }
        when (filter) {
            FILTER_FEATURED -> presenter.getFeaturedGrassList(userId, page, isFeatured = 1, onSuccess = onSuccess)
            // The featured tab passes isFeatured = 1 and the video tab passes mediaType = 2 to the
            // same call; any other filter value falls back to the full list.
            FILTER_VIDEO -> presenter.getFeaturedGrassList(userId, page, mediaType = 2, onSuccess = onSuccess)
            FILTER_LIVE -> presenter.getLiveList(userId, page, onSuccess)
            else -> presenter.getAllData(userId, page, onSuccess)
        }
    }
}
