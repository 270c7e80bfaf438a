/*
 * Shows a banner built from plain ImageViews created in code, one per ImageUnifyModel, each using
 * the scale type given to the constructor. A tap sends the model to CommonUtils.clickBannerImage
 * and is then tracked. updateData replaces the whole list and redraws every page.
 */
package com.ixriria.aumall.banner

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerAdapter

/**
 * 基础适配器
 */
class ImageAdapter(mDatas: List<ImageUnifyModel>, val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) :
        BannerAdapter<ImageUnifyModel, ImageHolder>(mDatas) {

    /**
     * Requires a non-null list: the list is cleared first, so a null argument throws with mDatas
     * already empty.
     */
    fun updateData(data: List<ImageUnifyModel>?) {
        mDatas.clear()
        mDatas.addAll(data!!)
        // A full data-set notification is used, because the whole content may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Every page uses the same scale type, which is fixed when the adapter is built.
        imageView.scaleType = imageScaleType
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: ImageUnifyModel?, position: Int, size: Int) {
        ImageLoader.displayImage(holder.itemView.context, data?.pic, holder.imageView)
        holder.imageView.setOnClickListener { view ->
            CommonUtils.clickBannerImage(holder.itemView.context, data, view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
