/*
 * Shows the detail page of one grass label, identified by the id passed through launchActivity.
 * onCreate and each pull-to-refresh call getData, whose presenter callback fills the header text
 * and image and then rebuilds the two tabs, each a GrassLabelRecommendFragment given the label id
 * and its tab index. Rebuilding the tabs replaces the pager adapter, re-links the TabLayout, swaps
 * in a new selection listener and re-applies custom tab views. setSelectedUi and resetStyle then
 * switch indicator and text color as the selection moves. The participate button first asks the
 * presenter for a limit check and opens the upload screen only inside that callback.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity
import com.ixriria.aumall.modules.home_found.seeding.falls.fragments.GrassLabelRecommendFragment
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel
import com.ixriria.aumall.modules.home_found.seeding.p.GrassLabelPresenter
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.utils.ImageSizeLoader
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.activity_grass_label_detail.*
import kotlinx.android.synthetic.main.view_tab_fix_indicator_style.view.*
import java.util.UUID

/**
 * @desc - 种草标签详情
 */
class GrassLabelDetailActivity :
        BaseActivity<GrassLabelPresenter>() {
    override fun createPresenter() = GrassLabelPresenter(this)
    override fun getLayoutId() = R.layout.activity_grass_label_detail
    /**
     * Read lazily on first use; a missing extra gives 0, which is passed on to the presenter and
     * the fragments as is.
     */
    val grassMarkId by lazy { intent.getIntExtra("grass_mark_Id", 0) }
    //TabLayout
    val mTabLayoutTitle = mutableListOf("推荐", "最新")
    /**
     * Filled in setTabLayoutData in the same order as mTabLayoutTitle, so fragment i belongs to
     * tab i.
     */
    val mFragments: MutableList<BaseFragment<*>> = ArrayList()
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun setTabLayoutData() {
        // Cleared first because getData runs again on every refresh; without this the list would
        // grow by two fragments per refresh.
        mFragments.clear()
        for (i in mTabLayoutTitle.indices) {
            mFragments.add(GrassLabelRecommendFragment.newInstance(grassMarkId, i,
                    mTabLayoutTitle[i]))
        }
        // A new adapter is set on each rebuild, and setupWithViewPager recreates the tabs from it,
        // dropping earlier custom views, so setTabLayoutStyle must run after this.
        view_pager_grass.adapter = HomePagerAdapter(supportFragmentManager, mFragments)
        tab_layout.setupWithViewPager(view_pager_grass)
        // Removes the listener from the previous rebuild so refreshes do not stack several
        // listeners that each restyle the tabs.
        mTabSelectedListener?.let { tab_layout.removeOnTabSelectedListener(it) }
        mTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setSelectedUi(tab)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                resetStyle(tab)
            }


            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        tab_layout.addOnTabSelectedListener(mTabSelectedListener!!)
        setTabLayoutStyle()
    }


    /**
     * Inflated without a parent; only the title is set here, and the indicator keeps the layout's
     * own visibility until setSelectedUi or resetStyle changes it.
     */
    private fun getTabView(position: Int): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_tab_fix_indicator_style,
                null)
        view.text_tab_title.text = mTabLayoutTitle[position]
        return view
    }


    private fun setTabLayoutStyle() {
        val tabCount = tab_layout.tabCount
        for (i in 0 until tabCount) {
            val tab = tab_layout.getTabAt(i)
            tab?.customView = getTabView(i)
        }
        // Only tab 0 is highlighted here; the other tabs keep the layout defaults until they are
        // selected.
        setSelectedUi(tab_layout.getTabAt(0))
    }


    /**
     * Returns early when the tab has no custom view or its view has no title, so it does nothing
     * before setTabLayoutStyle has run.
     */
    private fun setSelectedUi(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView == null) return
        val tvTitle = tabView.findViewById<TextView>(R.id.text_tab_title) ?: return
        val vIndicator = tabView.findViewById<View>(R.id.tab_item_indicator)
        tvTitle.let {
            vIndicator.visibility = View.VISIBLE
            it.setTextColor(resources.getColor(R.color.colorffdbc291))
            it.textSize = 14f
        }
    }


    /**
     * Counterpart of setSelectedUi: the indicator becomes INVISIBLE, so it keeps its space, and
     * the text takes the darker color; the size is 14f in both states, so only color and indicator
     * change.
     */
    private fun resetStyle(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView == null) return
        val tvTitle = tabView.findViewById<TextView>(R.id.text_tab_title) ?: return
        val vIndicator = tabView.findViewById<View>(R.id.tab_item_indicator)
        tvTitle.let {
            vIndicator.visibility = View.INVISIBLE
            it.setTextColor(resources.getColor(R.color.colorff333))
            it.textSize = 14f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitle("", false)
        smart_refresh_layout.setOnRefreshListener {
            getData()
        }
        getData()
    }

    /**
     * Used for the first load and for every pull-to-refresh; everything in the callback runs only
     * once the presenter delivers a label bean, so the tabs stay empty until then.
     */
    private fun getData() {
        presenter.getTopGrassLabelData(grassMarkId) { bean ->
            smart_refresh_layout.finishRefresh()
            setTabLayoutData()
            text_label_title.text = bean.markTitle
            text_label_content.text = bean.markContent
            // An empty or null markImage hides the image; otherwise the image is loaded and, once
            // its size is known, the view is scaled to the image's width-to-height ratio.
            if (!TextUtils.isEmpty(bean.markImage)) {
                image_label.visibility = visible
                ImageLoader.displayImage(activity, bean.markImage, image_label)
                val data = bean.markImage
                ImageSizeLoader.getPicSize(data, { width, height ->
                    ImageSizeLoader.zoomViewByProportion(image_label, width, height)
                })
            } else {
                image_label.visibility = gone
            }
            // Each refresh sets a new click listener over the old one, so a click always uses the
            // latest bean.
            text_participate.setOnClickListener { view ->
                presenter.getPunchCheckLimit(bean.grassMarkId){
                    val model = UpGrassModel()
                    model.grassMarkId = bean.grassMarkId
                    model.grassMarkTitle = bean.markTitle
                    model.grassMarkContent = bean.markContent
                    // A 36-character random UUID minus its four dashes leaves a 32-character hex
                    // id.
                    model.uuId = UUID.randomUUID().toString().replace(Regex("-"), "")
                    UpLoadPicLvJingActivity.launchActivity(activity, model,
                            null, null, true, false, false)
                }
                // Runs as soon as the limit request is made, without waiting for its answer, so
                // every click is tracked even when the upload screen never opens.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    companion object {
        /**
         * Static entry point; the extra key must match the one grassMarkId reads.
         */
        @JvmStatic
        fun launchActivity(activity: BaseActivity<*>, grassMarkId: Int) {
            val intent = Intent(activity, GrassLabelDetailActivity::class.java)
            intent.putExtra("grass_mark_Id", grassMarkId)
            activity.startActivity(intent)
        }
    }
}
