/*
 * Binds each background item to an item_background row by loading its image from backgroundUrl and
 * showing a check or uncheck icon based on its status. It wraps the list its caller passes in, so
 * the activity's in-place changes followed by notifyDataSetChanged drive every redraw.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.adapter

import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_found.seeding.m.BackGroundListModel
import com.ixriria.aumall.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BackgroundAdapter(mDates: MutableList<BackGroundListModel>) : BaseQuickAdapter<BackGroundListModel, BaseViewHolder>(R.layout.item_background, mDates) {

    override fun convert(holder: BaseViewHolder?, item: BackGroundListModel?) {
        // A null holder or item skips binding entirely and leaves the row as it was.
        if (holder != null && item != null) {

            val image_background = holder.getView<ImageView>(R.id.image_background)
            ImageLoader.displayImage(mContext,item.backgroundUrl,image_background)

            val image_status = holder.getView<ImageView>(R.id.image_status)

            // Only status 1 counts as selected, and every other value, including 0, shows the
            // uncheck icon.
            if (item.status == 1){
                image_status.setImageResource(R.mipmap.check_icon)
            }else{
                image_status.setImageResource(R.mipmap.uncheck_icon)
            }
        }
    }
}
