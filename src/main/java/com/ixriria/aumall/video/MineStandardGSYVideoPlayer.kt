/*
 * A video player for a product banner that starts with the music stream muted, toggles sound with
 * a voice icon, and on a single tap while playing moves its banner into full screen. init wires
 * everything together: a callback tracks pause and resume in isClickStartIcon, the icon listener
 * flips isMute, and a posted GestureDetector routes taps. The full-screen move happens in
 * VideoBannerFullScreenUtils, which needs banner to be set first.
 */
package com.ixriria.aumall.video

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner

class MineStandardGSYVideoPlayer : StandardGSYVideoPlayer {
    /**
     * Set to true by the stop callback and back to false by the start and resume callbacks.
     */
    var isClickStartIcon = false
    /**
     * Starts true to match the muted stream that init sets; flipped on each voice icon click.
     */
    var isMute = true
    /**
     * When this is null, a single tap while playing and not in full screen does nothing, because
     * that branch has no fallback.
     */
    var banner: Banner<*, *>? = null

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)



    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        // The flag is cleared before every progress tick, so the superclass always sees the bar as
        // untouched when it updates progress and time.
        mTouchingProgressBar = false
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
    }

    override fun touchSurfaceDown(x: Float, y: Float) {
        super.touchSurfaceDown(x, y)
    }

    override fun startProgressTimer() {
        super.startProgressTimer()
    }

    override fun cancelProgressTimer() {
        super.cancelProgressTimer()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_layout_mine
    }



    override fun init(context: Context?) {
        super.init(context)
        setShowPauseCover(true)
        setVideoAllCallBack(object :GSYSampleCallBack(){
            
            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                isClickStartIcon = false
            }
            
            override fun onClickStop(url: String?, vararg objects: Any?) {
                isClickStartIcon = true
            }
            
            override fun onClickResume(url: String?, vararg objects: Any?) {
                isClickStartIcon = false
            }
            
        })
        // Start muted
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,-100,0)
        val mineStandardGSYVideoPlayer = this
        // Each click switches the icon and mutes or unmutes the global music stream, then inverts
        // isMute. For example, with isMute true the icon becomes shengyin_on, the stream is
        // unmuted and isMute becomes false.
        mineStandardGSYVideoPlayer.findViewById<ImageView>(R.id.image_voice).setOnClickListener { v->
            if (isMute){
                mineStandardGSYVideoPlayer.findViewById<ImageView>(R.id.image_voice).setImageResource(R.mipmap.shengyin_on)
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,100,0)
            }else{
                mineStandardGSYVideoPlayer.findViewById<ImageView>(R.id.image_voice).setImageResource(R.mipmap.shengyin_off)
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,-100,0)
            }
            isMute = !isMute
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        // This is posted, so the detector is replaced after init has returned, on the UI thread,
        // and overwrites whatever gestureDetector holds at that moment.
        mineStandardGSYVideoPlayer.post {
            gestureDetector = GestureDetector(
                mineStandardGSYVideoPlayer.context.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        return super.onDoubleTap(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // Taps that end a seek, volume or brightness drag are ignored.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            // While playing, a single tap opens the banner in full screen
                            if (!VideoBannerFullScreenUtils.isFullScreen && mCurrentState == CURRENT_STATE_PLAYING) {
                                if (banner !=null){
                                    setLayoutParamsWithTextureViewContainer()
                                    // The player's context must be a BaseActivity, or this cast
                                    // throws.
                                    VideoBannerFullScreenUtils.addBannerView(context as BaseActivity<*>, banner!!,mineStandardGSYVideoPlayer)
                                }
                            }else{
                                onClickUiToggle(e)
                            }
                        }
                        return super.onSingleTapConfirmed(e)
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                    }
                }
            )
        }

    }


    /**
     * Reuses the container's existing params, or creates new ones when there are none, and forces
     * both dimensions to MATCH_PARENT so the video fills the enlarged banner.
     */
    internal fun setLayoutParamsWithTextureViewContainer() {
        var layoutParams = mTextureViewContainer.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        mTextureViewContainer.layoutParams = layoutParams
    }

    override fun showPauseCover() {
        super.showPauseCover()
    }

    override fun onDetachedFromWindow() {
        // Intentionally does not call super
    }
}
