/*
 * Draws each URL in a RoundImageView instead of a plain ImageView. The corner radius (default 12)
 * and type are set on every page. Loading, binding and updateData are inherited from
 * ImageStringAdapter.
 */
package com.ixriria.aumall.banner

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import com.ixriria.aumall.view.RoundImageView

/**
 * 图片以圆角显示的adapter
 */
class ImageRoundStringAdapter(mDatas: MutableList<String>, imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP, val borderRadius: Int = 12, val type: Int = 1) :
        ImageStringAdapter(mDatas, imageScaleType) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val roundImageView = RoundImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        roundImageView.borderRadius = borderRadius
        // borderRadius and type are set before the view is attached, so every page is drawn with
        // the same values.
        roundImageView.type = type
        roundImageView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        // The scale type is inherited from the parent constructor and fixed for the adapter's
        // lifetime.
        roundImageView.scaleType = imageScaleType
        return ImageHolder(roundImageView)
    }
}
