/*
 * Lists one user's notes in a two-column staggered grid with pull-to-refresh and paging.
 * SmartRefreshLayoutHelper drives getData, which asks SeedingNewFallsPresenter for a page of type
 * note for the userId extra. The presenter reports back through getGrassListFallsSuccess, which
 * hands the page to the helper together with a lambda that empties mListData. The adapter is built
 * on mListData itself, so list and grid stay in step and an item click opens the detail screen for
 * the tapped entry.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.BasePageModel
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper
import com.ixriria.aumall.view.layoutmanager.MyStaggeredGridLayoutManager
import kotlinx.android.synthetic.main.activity_quality_content.*

/**
 * @desc - 优质内容(笔记)
 */
class QualityContentActivity : BaseActivity<SeedingNewFallsPresenter>(), SeedingNewFallsView {
    override fun createPresenter() = SeedingNewFallsPresenter(this)
    override fun getLayoutId() = R.layout.activity_quality_content
    // The same instance is given to fallsAdapter, so clearing or filling it here changes what the
    // grid shows and keeps click positions valid.
    val mListData = ArrayList<MatterBBSDTO>()
    val fallsAdapter = ChildFallsAdapter(mListData, presenter)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(getString(R.string.quality_content))
        baseRightText.visibility = View.GONE
        recycler.layoutManager =
                MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                    // Gap handling is off, so the scroll listener below calls
                    // invalidateSpanAssignments on every scroll state change to re-lay items
                    // across the two columns.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (recycler.layoutManager as MyStaggeredGridLayoutManager).invalidateSpanAssignments()
            }
        })
        SmartRefreshLayoutHelper.assemble(smartRefresh, recycler, fallsAdapter) {
            getData()
        }

        fallsAdapter.setOnItemClickListener { adapter, view, position ->
            SeedingFallsDetailActivity.launchActivity(activity, mListData[position].id)
        }
    }

    private fun getData() {
        // The page number comes from the helper's state; a missing userId extra is sent as "-1".
        presenter.getOwnGrassList(
            SmartRefreshLayoutHelper.getPage(smartRefresh),
            "note",
            intent.getIntExtra("userId", -1).toString()
        )
    }

    override fun getGrassListFallsSuccess(model: BaseModel<BasePageModel<MatterBBSDetailDTO>>) {
        SmartRefreshLayoutHelper.onSuccess(smartRefresh, model.data.list, { mListData.clear() }, null)
    }

}
