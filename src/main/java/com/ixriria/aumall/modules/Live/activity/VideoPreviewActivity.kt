/*
 * Plays a single video from a path that launchActivity passes under the "live_video_path" extra. A
 * MediaController, created lazily, is attached to the PLVideoView with its speed control hidden.
 * The play_video image works as an overlay: it appears on pause and on completion, and tapping it
 * hides it and toggles the player. Playback starts as soon as the view is set up, and the player
 * is stopped in onDestroy.
 */
package com.ixriria.aumall.modules.Live.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BasePresenter
import com.ixriria.aumall.base.view.BaseView
import com.ixriria.aumall.modules.Live.widget.MediaController
import com.ixriria.aumall.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.widget.PLVideoView

class VideoPreviewActivity : BaseActivity<BasePresenter<BaseView>>() {
    companion object {
        /**
         * This is the entry point that stores the path under the same key onCreate reads, so
         * callers should start the activity through it.
         */
        fun launchActivity(videoPath: String, context: Context) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("live_video_path", videoPath)
            context.startActivity(intent)
        }

    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }
    /**
     * Built on first access, which happens in initVideoView; the completion listener set earlier
     * reuses the same instance.
     */
    val controller: MediaController by lazy {
        MediaController(context, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val videoPath = intent.getStringExtra("live_video_path")
        initVideoView(videoPath)
    }

    private fun initVideoView(videoPath: String) {
        initListener()
        val options = AVOptions()
        options.setInteger("timeout", 10 * 1000)
        options.setInteger("mediacodec", 0)
        options.setInteger("live-streaming", 0)
        options.setInteger("log-level", 5)
        val mVideoView = findViewById<PLVideoView>(R.id.video_view)
        mVideoView.setDisplayAspectRatio(2)
        mVideoView.setAVOptions(options)
        // Unlike the replay screen, start() at the end of this method is called right away instead
        // of waiting for a prepared callback.
        mVideoView.setVideoPath(videoPath)
        controller.setOnPauseListener {
            findViewById<ImageView>(R.id.play_video).visibility = View.VISIBLE
        }
        controller.setAdjustSpeedVisibility(false)
        controller.setDefaultTimeout(0)
        mVideoView.setMediaController(controller)
        // Each tap hides the overlay and then switches between pause and play, based on the
        // current state of the player.
        findViewById<ImageView>(R.id.play_video).setOnClickListener {
            findViewById<ImageView>(R.id.play_video).visibility = View.GONE
            if (controller.mPlayer.isPlaying) {
                controller.mPlayer.pause()
            } else {
                controller.mPlayer.start()
            }
        }
        mVideoView.start()
    }

    private fun initListener() {
        val mVideoView = findViewById<PLVideoView>(R.id.video_view)
        mVideoView.setOnCompletionListener {
            // Rewinds to the start on completion and shows the overlay, so the next tap plays the
            // video again from 0.
            controller.mPlayer.seekTo(0)
            findViewById<ImageView>(R.id.play_video).visibility = View.VISIBLE
        }
        // Only code -2 shows a toast; every code returns true.
        mVideoView.setOnErrorListener { errorCode ->
            when (errorCode) {
                -2 -> {
                    ToastUtils.showMsg(getString(R.string.play_back_error))
                }
                -3 -> {
                }
                else -> {
                }
            }
            true
        }
        findViewById<ImageView>(R.id.image_close).setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<PLVideoView>(R.id.video_view).stopPlayback()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 1f)
                .statusBarColor(R.color.white, 1f)
                .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_preview
    }
}
