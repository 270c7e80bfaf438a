/*
 * Shows the home page ad banner, with each ImageUnifyModel drawn into the home_image_item_view
 * layout. A tap hands the page's model to CommonUtils.clickBannerImage and then reports the click
 * to the analytics tracker.
 */
package com.ixriria.aumall.banner

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.utils.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerAdapter

/**
 * 显示首页广告图的adapter
 */
class BannerHomeFirstAdapter(mdates: List<ImageUnifyModel>) : BannerAdapter<ImageUnifyModel, BannerHomeFirstAdapter.ImageHomeFirstHolder>(mdates) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHomeFirstHolder {
        val view = View.inflate(parent?.context, R.layout.home_image_item_view, null)
        // The inflated view has no parent, so it gets match-parent params, which the banner pages
        // require.
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        return ImageHomeFirstHolder(view)
    }

    override fun onBindView(holder: ImageHomeFirstHolder, data: ImageUnifyModel?, position: Int, size: Int) {
        // The image comes from data.pic, and a null model or null pic still reaches the loader.
        ImageLoader.displayImage(holder.itemView.context, data?.pic, holder.imageView)
        // The listener is replaced on each bind, so a recycled holder always acts on its current
        // position's model.
        holder.imageView.setOnClickListener { view ->
            CommonUtils.clickBannerImage(holder.itemView.context, data, view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class ImageHomeFirstHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_view)
    }
}
