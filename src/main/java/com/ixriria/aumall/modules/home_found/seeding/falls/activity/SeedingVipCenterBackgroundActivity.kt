/*
 * Loads a list of background images through the presenter, shows it in a refreshable list, and
 * lets the user pick one as the selected background. onCreate sets the title, wires the refresh
 * listener, adapter, click handler and spacing, then loads the list; pull-to-refresh reloads
 * through the same getDate path. The activity and the adapter share mDates, so reloads fill that
 * list in place. A click calls the presenter, and only its success callback changes the list's
 * statuses and posts an EventBus event.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity

import android.graphics.Color
import android.os.Bundle
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.BackgroundAdapter
import com.ixriria.aumall.modules.home_found.seeding.m.BackGroundListModel
import com.ixriria.aumall.modules.home_found.seeding.p.VipCenterBackgroundPresenter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_seeding_vip_center_background.*
import org.greenrobot.eventbus.EventBus

class SeedingVipCenterBackgroundActivity : BaseActivity<VipCenterBackgroundPresenter>() {

    /**
     * The adapter keeps this same list instance, so getDate must clear and refill it rather than
     * assign a new list, or the adapter would keep showing stale rows.
     */
    val mDates:MutableList<BackGroundListModel> = ArrayList<BackGroundListModel>()
    val mAdapter = BackgroundAdapter(mDates)

    override fun getLayoutId(): Int {
        return R.layout.activity_seeding_vip_center_background
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBaseTitle(R.string.seeding_background_title)

        initRecyclerView()

        getDate()
    }

    override fun createPresenter(): VipCenterBackgroundPresenter {
        return VipCenterBackgroundPresenter(this)
    }

    private fun initRecyclerView(){

        smart_refresh_layout.setOnRefreshListener {
            getDate()
        }

        recycler_background.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->

            val bean = adapter.data[position]
            (bean as BackGroundListModel).let { data->

                presenter.updateBackgroundStatus(data.backgroundUrl,{

                    // Every status is reset before the clicked item is set to 1, so at most one
                    // row carries status 1 and shows the check icon.
                    setStatusZero(adapter.data as MutableList<BackGroundListModel>)

                    data.status = 1

                    adapter.notifyDataSetChanged()

                    //通知个人中心背景发生改变
                    EventBus.getDefault().post("update_background_success")

                })
            }
        }

        // The guard stops a second transparent 10dp spacer from being added when the list already
        // has a decoration.
        if (recycler_background.itemDecorationCount == 0) {
            val decoration = HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.space_10)
                    .color(Color.TRANSPARENT)
                    .build()

            recycler_background.addItemDecoration(decoration)
        }
    }

    private fun getDate(){
        presenter.getBackgroundList {
            // The refresh indicator is stopped on every callback, whether the load came from
            // onCreate or from a pull.
            smart_refresh_layout.finishRefresh()

            mDates.clear()
            mDates.addAll(it!!)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 将背景状态置0
     */
    private fun setStatusZero(dates:MutableList<BackGroundListModel>){
        dates.forEach {
            it.status = 0
        }
    }
}
