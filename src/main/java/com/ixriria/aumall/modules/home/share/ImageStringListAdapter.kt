/*
 * Binds a list of image strings to rows of item_images_share_recy, and ImageLoader loads each
 * string into the row's image view.
 */
package com.ixriria.aumall.modules.home.share

import android.widget.ImageView

import com.ixriria.aumall.R
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ImageStringListAdapter(
        stringImages: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_images_share_recy, stringImages) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null holder or item skips the row without loading anything.
        if (helper != null && item != null) {
            val imageView = helper.getView<ImageView>(R.id.image_share_item)
            ImageLoader.displayImage(mContext, item, imageView)
        }
    }

}
