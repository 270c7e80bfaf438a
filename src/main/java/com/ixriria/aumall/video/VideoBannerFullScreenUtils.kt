/*
 * Holds the state of one full-screen banner session for the whole process. addBannerView detaches
 * the banner from its parent and wraps it in a new FrameLayout with a close icon. It lays that
 * FrameLayout over the activity's content view and records the banner, the player and the overlay.
 * The close icon calls back into GoodsDetailNewsActivity, and finishBannerView removes the
 * overlay, shows the player's pause cover and clears every field. isFullScreen keeps a second add
 * from running until finish has reset it.
 */
package com.ixriria.aumall.video

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity
import com.ixriria.aumall.utils.DpUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.youth.banner.Banner

object VideoBannerFullScreenUtils {

    /**
     * These fields stay non-null only between a successful addBannerView and the next
     * finishBannerView.
     */
    var banner:Banner<*, *>?=null
    var mineStandardGSYVideoPlayer:MineStandardGSYVideoPlayer?=null
    var frameLayout:FrameLayout?=null
    var isFullScreen = false

    @JvmStatic
    fun addBannerView(activity: BaseActivity<*>, banner: Banner<*, *>,mineStandardGSYVideoPlayer:MineStandardGSYVideoPlayer?){
        // A repeated call while already in full screen is ignored and keeps the first session's
        // references.
        if (isFullScreen) return
        this.banner =banner
        this.mineStandardGSYVideoPlayer = mineStandardGSYVideoPlayer
        // Move the banner out of its parent into a full screen container
        val viewParent = banner.parent as ViewGroup
        viewParent.removeView(banner)
        var layoutParams = banner.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        banner.layoutParams = layoutParams
        banner.setBackgroundColor(Color.BLACK)

        // The overlay is attached to the android.R.id.content view, so it covers the activity's
        // own layout.
        val viewGroup = getViewGroup(activity)
        val overlayLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        frameLayout = FrameLayout(activity)

        frameLayout?.let {
            val frameLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            frameLayoutParams.gravity = Gravity.CENTER
            it.layoutParams = frameLayoutParams
            it.removeAllViews()
            // The banner is added before the close icon, so the icon draws on top of it.
            it.addView(banner,frameLayoutParams)
            createImageViewClose(activity, it)
            viewGroup.addView(it,overlayLayoutParams)
            // The flag is set only after the overlay is attached.
            isFullScreen = true
        }
    }

    /**
     * Places a close icon 60dp from the top and 15dp from the left of the overlay.
     */
    private fun createImageViewClose(activity: BaseActivity<*>, frameLayout: FrameLayout) {
        val imageView = ImageView(activity)
        imageView.setImageResource(R.mipmap.closepage_iconwhite)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DpUtils.dp2px(60F)
        layoutParams.leftMargin= DpUtils.dp2px(15F)
        imageView.setOnClickListener {
            (activity as GoodsDetailNewsActivity).finishBannerViewToActivity()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        frameLayout.addView(imageView,layoutParams)
    }

    /**
     * Does nothing unless an overlay exists. Otherwise it detaches the overlay, clears the flag
     * and shows the pause cover on the stored player before dropping all references.
     */
    fun finishBannerView(activity: BaseActivity<*>){
        frameLayout?.let {
            banner?.removeView(banner)
            getViewGroup(activity).removeView(it)
            isFullScreen = false
            mineStandardGSYVideoPlayer?.showPauseCover()
            banner = null
            mineStandardGSYVideoPlayer = null
            frameLayout = null
        }
    }

    private fun getViewGroup(activity: BaseActivity<*>): ViewGroup {
        val contentView = activity.findViewById<View>(android.R.id.content)
        return contentView as ViewGroup
    }

}
