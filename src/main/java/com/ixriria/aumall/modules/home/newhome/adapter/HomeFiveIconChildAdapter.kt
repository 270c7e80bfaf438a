/*
 * Binds each row of the home five-icon section to a nested RecyclerView grid. The grid uses a
 * GridLayoutManager with one column per picture, capped at five, and HomeFiveGridAdapter fills it
 * with the row's pictures. Each grid gets a single transparent spacing decoration.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.HomeMorePhotoModel
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeFiveIconChildAdapter(mDates: List<HomeMorePhotoModel>) :
    BaseQuickAdapter<HomeMorePhotoModel, BaseViewHolder>(
        R.layout.item_home_five_icon_child,
        mDates
    ) {

    override fun convert(holder: BaseViewHolder?, item: HomeMorePhotoModel?) {
        if (holder == null || item == null) return
        val recyclerFiveIconChild = holder.getView<RecyclerView>(R.id.recycler_five_icon_child)
        val dataSize = item.picList.size
        val layoutManager: GridLayoutManager
        // Eight pictures give 5 columns (rows of 5 and 3) and three pictures give 3. Zero gives 1,
        // because GridLayoutManager rejects a span count below 1.
        layoutManager = if (dataSize > 5) {
            GridLayoutManager(mContext, 5)
        } else {
            GridLayoutManager(mContext, dataSize.coerceAtLeast(1))
        }
        recyclerFiveIconChild.layoutManager = layoutManager
        // A new inner adapter is created on every bind, so a recycled holder shows the current
        // row's pictures.
        val homeFiveGridAdapter =
            HomeFiveGridAdapter(R.layout.home_five_activity, item.picList)
        recyclerFiveIconChild.adapter = homeFiveGridAdapter
        // Holders are reused, so the decoration is added only once; adding it on every bind would
        // stack the spacing.
        if (recyclerFiveIconChild.itemDecorationCount == 0) {
            // The decoration is a transparent divider with space_20 vertical spacing.
            val decoration = GridItemDecoration.Builder(mContext)
                .setColorResource(R.color.transparent)
                .setVerticalSpan(R.dimen.space_20)
                .build()
            recyclerFiveIconChild.addItemDecoration(decoration)
        }
    }
}
