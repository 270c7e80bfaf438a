/*
 * Binds each HomeThreePhotoModel to three rounded images, one on the left and two on the right,
 * handing each model field and its view to ImageLoader.setImageViewClickListenerToAd together with
 * the host Activity.
 */
package com.ixriria.aumall.modules.home.newhome.adapter

import android.app.Activity
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.HomeThreePhotoModel
import com.ixriria.aumall.utils.ImageLoader
import com.ixriria.aumall.view.RoundImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeThreePhotoAdapter(mDates: MutableList<HomeThreePhotoModel>):
    BaseQuickAdapter<HomeThreePhotoModel,BaseViewHolder>(R.layout.item_home_three_child_photo, mDates) {
    override fun convert(holder: BaseViewHolder?, item: HomeThreePhotoModel?) {
        if (holder != null && item != null) {
            val imageLeft = holder.getView<RoundImageView>(R.id.image_left)
            // mContext is cast to Activity on each call, so this adapter needs an Activity
            // context; fields pair with views by id, rightOnShow with image_right_on and
            // rightUpShow with image_right_up, even where local names differ.
            ImageLoader.setImageViewClickListenerToAd(item.leftShow,imageLeft,mContext as Activity)

            val imageRightUp = holder.getView<RoundImageView>(R.id.image_right_on)
            ImageLoader.setImageViewClickListenerToAd(item.rightOnShow,imageRightUp,mContext as Activity)

            val imageROnw = holder.getView<RoundImageView>(R.id.image_right_up)
            ImageLoader.setImageViewClickListenerToAd(item.rightUpShow,imageROnw,mContext as Activity)
        }
    }
}
