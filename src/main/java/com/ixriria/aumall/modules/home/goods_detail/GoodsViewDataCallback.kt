/*
 * Works as a callback taking a flag and an optional second view. On false it adds the optional
 * collocation view to the first goods layout. On true it sets four tab titles, puts the
 * collocation view inside the second view, inserts that view at index 1 of the scroll content and
 * picks scrollTopPosition from the tab count.
 */
package com.ixriria.aumall.modules.home.goods_detail

import android.view.View
import android.widget.LinearLayout
import com.ixriria.aumall.R
import com.google.android.material.tabs.TabLayout

class GoodsViewDataCallback(
    private val collocationView: View?,
    private val goodsFirstView: LinearLayout,
    private val activity: GoodsDetailNewsActivity
) : (Boolean, View?) -> Unit {

    override fun invoke(isSecondRecommend: Boolean, goodsSecondView: View?) {
        if (!isSecondRecommend) {
            if (collocationView == null) return
            goodsFirstView.addView(collocationView)
        } else {
            activity.createTabTitleDatas("商品", "评论", "详情", "推荐")
            // When collocationView exists, goodsSecondView must be a non-null LinearLayout,
            // because it is cast here.
            collocationView?.let { (goodsSecondView as LinearLayout).addView(it) }

            activity.findViewById<LinearLayout>(R.id.layout_scrollView_content).addView(goodsSecondView, 1)
            // Three tabs give position 1 and four give 2; any other count leaves scrollTopPosition
            // unchanged.
            if (activity.findViewById<TabLayout>(R.id.tab_layout).tabCount == 3) {
                activity.scrollTopPosition = 1
            } else if (activity.findViewById<TabLayout>(R.id.tab_layout).tabCount == 4) {
                activity.scrollTopPosition = 2
            }
        }
    }
}
