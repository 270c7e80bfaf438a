/*
 * Holds one banner image and adds a save option that works only in full screen. Whoever binds the
 * holder must set imagePath. A long press then opens a bottom sheet whose save button asks
 * CommonUtils to request permission and save that path to the album.
 */
package com.ixriria.aumall.banner

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.utils.CommonUtils
import com.ixriria.aumall.video.VideoBannerFullScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ImageBannerHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageView = view.findViewById(R.id.banner_image)
    var imagePath: String? = null

    init {
        setClickListener()
    }

    /**
     * 全屏时长按弹出保存图片
     */
    fun setClickListener() {
        imageView.setOnLongClickListener {
            // When not in full screen, the handler returns false so the long press is not consumed
            // and other handling can proceed.
            if (!VideoBannerFullScreenUtils.isFullScreen) false
            else {
                // When no path has been set, the press is consumed but no sheet is shown.
                if (TextUtils.isEmpty(imagePath)) true
                else {
                    // The view's context must be a BaseActivity, or this cast throws.
                    saveImage(it.context as BaseActivity<*>)
                    true
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun saveImage(activity: BaseActivity<*>) {
        val dialog = BottomSheetDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_save_image, null)
        //关闭按钮
        view.findViewById<View>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //保存图片按钮
        view.findViewById<View>(R.id.save_image).setOnClickListener {
            // imagePath is read when the button is tapped, so a path rebound while the sheet is
            // open is the one saved.
            CommonUtils.requestPermissionToSaveAlbum(activity, imagePath)

            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        dialog.setContentView(view)
        dialog.show()
    }
}
