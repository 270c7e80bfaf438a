package com.ixriria.aumall.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixriria.aumall.R
import com.youth.banner.Banner

/**
 * Banner page holding a video player; the player knows its banner so that it can open it full screen.
 */
class VideoHolder(view: View, banner: Banner<*, *>) : RecyclerView.ViewHolder(view) {
    val videoPlayer: MineStandardGSYVideoPlayer = view.findViewById(R.id.video_player)

    init {
        videoPlayer.banner = banner
    }
}
