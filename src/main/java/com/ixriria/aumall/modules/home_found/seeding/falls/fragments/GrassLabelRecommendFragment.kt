/*
 * Shows a paged list of GrassLabelItemModel rows for one grass mark and list type, both read
 * lazily from the Bundle that newInstance writes. onViewCreated builds the adapter over mALLDates
 * and fetches only while that list is empty. Each load-more raises page and fetches again,
 * appending the results. Share results from the presenter are passed on to the
 * BottomShareDialogUtils that the adapter also uses.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.GrassLabelAdapter
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelItemModel
import com.ixriria.aumall.modules.home_found.seeding.p.GrassLabelRecommendOrNewPresenter
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_grass_label_recommend.*

class GrassLabelRecommendFragment : BaseFragment<GrassLabelRecommendOrNewPresenter>() {

    // Uses arguments!!, so the fragment must get its Bundle, normally through newInstance, before
    // type or grassMarkId is first read.
    val type by lazy { arguments!!.getInt("type") }
    val grassMarkId by lazy { arguments!!.getInt("grass_mark_Id") }
    // As a fragment field it outlives a recreated view, so rows loaded earlier stay in place when
    // the view is rebuilt.
    val mALLDates = mutableListOf<GrassLabelItemModel>()

    companion object {
        @JvmStatic
        fun newInstance(grassMarkId: Int, type: Int, name: String) =
            GrassLabelRecommendFragment().apply {
                title = name
                arguments = Bundle().apply {
                    putInt("grass_mark_Id", grassMarkId)
                    putInt("type", type)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_grass_label_recommend
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        // Leftover rows skip the first fetch, and page keeps its last value, so the next load-more
        // continues from there.
        if (mALLDates.isEmpty()) {
            getData()
        }

        //刷新加载
        val smartRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        smartRefreshLayout.setOnLoadMoreListener{
            // Raised before the request: the first load-more turns page 1 into 2.
            page++
            getData()
        }

    }

    private fun getData() {

        // Each result is appended, never replacing rows, and finishLoadMore runs inside this
        // callback after the rows are added.
        presenter.getListData(grassMarkId, page, type, { mdates ->

            mALLDates.addAll(mdates)

            mAdapter?.notifyDataSetChanged()

            smart_refresh_layout.finishLoadMore()

        })

    }

    var mAdapter : GrassLabelAdapter? = null
    private fun initRecyclerView() {

        // Must be created before the adapter, which receives it through !!.
        bottomShareDialogUtils = BottomShareDialogUtils(activity as Activity, presenter)

        mAdapter = GrassLabelAdapter(mALLDates, presenter, bottomShareDialogUtils!!)

        recycler_grass_list.adapter = mAdapter

        // Position i indexes mALLDates directly, and that row's grassId opens the detail screen.
        mAdapter?.setOnItemClickListener { _, _, i ->

            val model = mALLDates[i]

            //跳转详情界面
            SeedingFallsDetailActivity.launchActivity(activity as Context, model.grassId)
        }

        // Adds the divider only if none is present, so calling initRecyclerView again on the same
        // RecyclerView does not stack a second one.
        if(recycler_grass_list.itemDecorationCount == 0){

            val build = HorizontalDividerItemDecoration.Builder(activity as Context).color(resources.getColor(R.color.colorededed)).sizeResId(R.dimen.space_10).build()

            recycler_grass_list.addItemDecoration(build)
        }
    }

    // Starts at 1, is only ever increased, and is not reset in this class.
    var page : Int = 1
    var bottomShareDialogUtils: BottomShareDialogUtils? = null

    // ?. skips forwarding when initRecyclerView has not run yet.
    override fun shareWechatSuccess(model: BaseModel<ShareModel>) {
        bottomShareDialogUtils?.shareGoodsSuccess(model)
    }

    override fun shareWordSuccess(baseModel: BaseModel<Map<String, Any>>?) {
        bottomShareDialogUtils?.shareWordSuccess(baseModel)
    }

    override fun createPresenter(): GrassLabelRecommendOrNewPresenter {
        return GrassLabelRecommendOrNewPresenter(this)
    }
}
