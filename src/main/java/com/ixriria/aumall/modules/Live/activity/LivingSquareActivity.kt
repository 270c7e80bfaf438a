/*
 * Shows a live square as tabbed pages, with one LivingSquareFragment for each status filter,
 * behind a tab bar tied to a ViewPager. onCreate builds the list of statuses, creates a titled
 * fragment for each one in that order and then calls countDownJobView. Launch extras supply a
 * source tag and a job DTO, and the base class reads them through isFromJobView and
 * getJobViewCountTime.
 */
package com.ixriria.aumall.modules.Live.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.Live.fragment.LivingSquareFragment
import com.ixriria.aumall.modules.Live.model.LiveStatusModel
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO
import kotlinx.android.synthetic.main.live_square_activity_new.*
import java.io.Serializable

/**
 * 直播广场
 */
class LivingSquareActivity : BaseActivity<BasePresenter<BaseView>>() {

    private val mLiveStatusFragments: MutableList<BaseFragment<*>> = ArrayList()
    /**
     * Each entry pairs a tab name with the status string that is passed to its fragment.
     */
    private val mLiveStatusList: MutableList<LiveStatusModel> = ArrayList()
    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.live_square_activity_new
    }

    override fun isFromJobView(): Boolean {
        return "job" == from
    }

    override fun getJobViewCountTime(): JobFirstListDTO? {
        return jobFirstListDTO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle(getString(R.string.living_square))
        baseRightText.visibility = View.GONE
        // The "all" tab passes an empty status; the other tabs pass "2", "3" and "4" to their
        // fragments as they stand.
        mLiveStatusList.add(LiveStatusModel(getString(R.string.all), ""))
        mLiveStatusList.add(LiveStatusModel(getString(R.string.to_be_start), "2"))
        mLiveStatusList.add(LiveStatusModel("直播中", "3"))
        mLiveStatusList.add(LiveStatusModel("回放", "4"))
        for (model in mLiveStatusList) {
            val fragment = LivingSquareFragment.newInstance(model.status)
            fragment.setTitle(model.statusName)
            mLiveStatusFragments.add(fragment)
        }
        viewpager.adapter = HomePagerAdapter(supportFragmentManager, mLiveStatusFragments)
        tab_layout.setupWithViewPager(viewpager)
        // Keeps up to two pages on each side of the current one; from the first tab, pages 0 to 2
        // stay created.
        viewpager.offscreenPageLimit = 2
        countDownJobView()
    }
    /**
     * First access needs the extra to be present, because the non-null cast throws on null, and
     * launchActivity accepts a null dto.
     */
    val jobFirstListDTO: JobFirstListDTO  by lazy {
        intent.getSerializableExtra("jobFirstListDTO") as JobFirstListDTO
    }


    /**
     * Null when no source was passed, in which case isFromJobView returns false.
     */
    val from: String? by lazy {
        intent.getStringExtra("from")
    }

    companion object {
        @JvmStatic
        fun launchActivity(
            context: Context,
            dto: JobFirstListDTO?,
            from: String?//来源区分
        ) {
            val intent =
                Intent(context, LivingSquareActivity::class.java)
            // A null dto is stored as a null extra through the nullable Serializable cast.
            intent.putExtra("jobFirstListDTO", dto as Serializable?)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }



}
