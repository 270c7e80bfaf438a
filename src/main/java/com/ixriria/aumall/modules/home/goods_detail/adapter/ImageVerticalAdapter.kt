/*
 * Shows a list of image strings, one per row, by handing each item to ImageLoader.displayImage
 * together with the row's ImageView. When the holder or item is null, the bind is skipped and
 * nothing is loaded.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter

import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ImageVerticalAdapter(mDates: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_vertical, mDates) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder != null && item != null) {
            val image = holder.getView<ImageView>(R.id.image_vertical_item)
            ImageLoader.displayImage(mContext, item, image)
        }
    }
}
