/*
 * Links tab selection to the detail page's scroll view. Picking a tab scrolls to the content child
 * at the same index and shows or hides the return-to-top image by comparing the index with the
 * activity's scrollTopPosition. Unselecting or reselecting a tab does nothing.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.widget.ImageView
import android.widget.LinearLayout
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.goods_detail.v.MyScrollView
import com.ixriria.aumall.utils.gone
import com.ixriria.aumall.utils.visible
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class OnCreateTabListener(private val activity: GoodsDetailNewsActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.isScroll = false
        val index = tab.position
        // Scroll to the content section that matches the selected tab
        val child = activity.findViewById<LinearLayout>(R.id.layout_scrollView_content).getChildAt(index)
        // When no child matches the tab, getChildAt returns null and the view scrolls to the very
        // top.
        val top = (child?.top ?: 0)
        activity.findViewById<MyScrollView>(R.id.scrollView).smoothScrollTo(0, top)
        // For example, with scrollTopPosition 2, tabs 2 and above show the icon and tabs 0 and 1
        // hide it.
        if (index >= activity.scrollTopPosition) {
            activity.findViewById<ImageView>(R.id.iv_returntop).visibility = visible
        } else {
            activity.findViewById<ImageView>(R.id.iv_returntop).visibility = gone
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }
}
