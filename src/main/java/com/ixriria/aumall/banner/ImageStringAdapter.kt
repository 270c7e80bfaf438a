/*
 * Shows a banner from image URL strings, each drawn into an ImageView made in code with the given
 * scale type. The class is open so subclasses can swap in a different view through onCreateHolder.
 * Pages have no click handling here.
 */
package com.ixriria.aumall.banner

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import com.ixriria.aumall.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

/**
 * 图片适配器
 */
open class ImageStringAdapter(mDatas: MutableList<String>, val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) :
        BannerAdapter<String, ImageHolder>(mDatas) {

    /**
     * The argument must not be null: the list is emptied first, then the !! throws on a null
     * argument.
     */
    fun updateData(data: MutableList<String>?) {
        mDatas.clear()
        mDatas.addAll(data!!)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        imageView.scaleType = imageScaleType
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String?, position: Int, size: Int) {
        // The string is passed to the loader as is, and a null entry passes null.
        ImageLoader.displayImage(holder.itemView.context, data, holder.imageView)
    }
}
