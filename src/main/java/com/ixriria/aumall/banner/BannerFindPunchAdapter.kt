/*
 * Shows banner pages from PunchDTO items, each showing its markImage. A tap builds a fresh
 * UpGrassModel from the item's mark fields, gives it a new id, and opens UpLoadPicLvJingActivity
 * through the activity passed to the constructor.
 */
package com.ixriria.aumall.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel
import com.ixriria.aumall.utils.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.adapter.BannerAdapter
import java.util.UUID

/**
 * 显示广告图的adapter
 */
class BannerFindPunchAdapter(dates: List<PunchDTO>, var activity: Activity) : BannerAdapter<PunchDTO, BannerFindPunchAdapter.ImageHomeFirstHolder>(dates) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHomeFirstHolder {
        val view = View.inflate(parent?.context, R.layout.find_image_ad_view, null)
        view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        return ImageHomeFirstHolder(view)
    }

    override fun onBindView(holder: ImageHomeFirstHolder, data: PunchDTO?, position: Int, size: Int) {
        // When data is null, the loader receives a null image and the click below copies null mark
        // fields.
        ImageLoader.displayImage(holder.itemView.context, data?.markImage, holder.imageView)
        holder.imageView.setOnClickListener { view ->
            val seedingMode = UpGrassModel()
            // The id, title and content are copied from the item when it is tapped, not when it is
            // bound.
            seedingMode.grassMarkId = data?.grassMarkId
            seedingMode.grassMarkTitle = data?.markTitle
            seedingMode.grassMarkContent = data?.markContent
            // A random UUID has 36 characters; removing its four hyphens leaves a 32-character hex
            // id, and each tap gets a new one.
            seedingMode.uuId = UUID.randomUUID().toString().replace("-".toRegex(), "")
            // The activity field is used instead of the view's context, so it must still be alive
            // when the user taps.
            UpLoadPicLvJingActivity.launchActivity(activity, seedingMode, null, null, true, false, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class ImageHomeFirstHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_view)
    }
}
