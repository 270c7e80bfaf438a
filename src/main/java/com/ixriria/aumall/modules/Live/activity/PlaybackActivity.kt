/*
 * Shows a replay of a past live session: on create it reads the live id from the intent and asks
 * the presenter for playback info, and the success callback then sets up the player and the side
 * pages. The PLVideoView plays either a path passed in the intent or the one returned by the
 * server, and the VideoMediaController drives pause, seek, skip and speed. A Progress event posted
 * on the main thread seeks the same player. A mask layout covers the video while it is paused or
 * finished, and the play image removes it again.
 */
package com.ixriria.aumall.modules.Live.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixriria.aumall.R
import com.ixriria.aumall.base.BaseActivity
import com.ixriria.aumall.base.BaseModel
import com.ixriria.aumall.base.fragment.BaseFragment
import com.ixriria.aumall.modules.Live.contract.PlaybackContract
import com.ixriria.aumall.modules.Live.fragment.GuestLivingSettingFragment
import com.ixriria.aumall.modules.Live.fragment.PlaybackFragment
import com.ixriria.aumall.modules.Live.model.PlaybackModel
import com.ixriria.aumall.modules.Live.model.Progress
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO
import com.ixriria.aumall.utils.Logger
import com.ixriria.aumall.utils.ScreenUtils
import com.ixriria.aumall.utils.ToastUtils
import com.ixriria.aumall.video.VideoMediaController
import com.gyf.immersionbar.ImmersionBar
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.pili.pldroid.player.widget.PLVideoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlaybackActivity : BaseActivity<PlaybackContract.Presenter>(), PlaybackContract.View {

    /**
     * Read lazily from the intent and cast without a null check, so it must only be read when the
     * intent carries this extra; getJobViewCountTime is what reads it.
     */
    val jobFirstListDTO: JobFirstListDTO  by lazy {
        intent.getSerializableExtra("jobFirstListDTO") as JobFirstListDTO
    }

    val from: String? by lazy {
        intent.getStringExtra("from")
    }

    val videoPath: String? by lazy {
        intent.getStringExtra("videoPath")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 1f)
                .statusBarColor(R.color.white, 1f)
                .init()
    }

    /**
     * True only when the "from" extra is exactly "job"; a missing extra gives null and therefore
     * false.
     */
    override fun isFromJobView(): Boolean {
        return "job" == from
    }
    override fun getJobViewCountTime(): JobFirstListDTO {
        return jobFirstListDTO
    }

    /**
     * Stays -1 when the intent has no "liveId" extra, and that value is still sent to the
     * presenter.
     */
    var liveId: Int = -1
    override fun createPresenter(): PlaybackContract.Presenter {
        return PlaybackContract.Presenter(this)
    }

    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Progress.elapse is treated as seconds and turned into milliseconds for seekTo; for example,
     * an elapse of 30 seeks to 30000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgressMessageFromPlaybackFragment(progress: Progress) {
        Log.d(TAG, "Progress" + progress.elapse)
        findViewById<VideoMediaController>(R.id.video_controller).player.seekTo(progress.elapse.toLong() * 1000)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveId = intent.getIntExtra("liveId", -1)
        // The player and the fragments are not built here but in getPlaybackInfoSuccess, so
        // nothing plays until this request succeeds.
        presenter.getPlaybackInfo(liveId)
        countDownJobView()
    }

    override fun getPlaybackInfoSuccess(model: BaseModel<PlaybackModel>) {
        // The video is set up before the fragments, so the player is already created when the
        // playback page becomes the visible item.
        initVideoView(model)
        initFragment(model)
    }

    private fun initVideoView(model: BaseModel<PlaybackModel>) {
        initListener()
        val options = AVOptions()
        options.setInteger("fast-open", 1)
        options.setInteger("timeout", 10 * 1000)
        options.setInteger("mediacodec", 2)
        options.setInteger("live-streaming", 0)
        options.setInteger("log-level", 5)
        val mVideoView = findViewById<PLVideoView>(R.id.video_view)
        val mMediaController = findViewById<VideoMediaController>(R.id.video_controller)
        val mPlayImageBtn = findViewById<ImageView>(R.id.play_image)
        mVideoView.setDisplayAspectRatio(2)
        mVideoView.setAVOptions(options)
        // A non-empty "videoPath" extra takes priority over the playbackPath from the server; both
        // null and "" fall back to the server path.
        if (TextUtils.isEmpty(videoPath)) {
            mVideoView.setVideoPath(model.data.playbackPath)
        } else {
            mVideoView.setVideoPath(videoPath)
        }
        mVideoView.setOnVideoSizeChangedListener(object : PLOnVideoSizeChangedListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                // The last size is cached in videoWidth and videoHeight, so a repeated callback
                // with the same size does not reset the layout params.
                if (videoWidth == width && videoHeight == height) {
                    return
                }
                // Portrait video fills the parent; landscape video gets a 16:9 height from the screen width
                videoWidth = width
                videoHeight = height
                val isVerticalScreen = height > width
                val layoutParams = mVideoView.layoutParams
                val params = layoutParams as RelativeLayout.LayoutParams
                if (isVerticalScreen) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    val screenWidth = ScreenUtils.getScreenWidth(activity)
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // For example, a screen width of 1080 gives 1080 / 1.777… = 607.5, which
                    // becomes 607 px after the Int conversion.
                    params.height = (screenWidth / (16f / 9)).toInt()
                }
                mVideoView.layoutParams = params
            }
        })

        mVideoView.setMediaController(mMediaController)
        mMediaController.setMediaPlayer(mVideoView)
        mMediaController.setInstantSeeking(false)
        // Pausing from the controller brings the mask back; only the play image below hides it
        // again.
        mMediaController.setOnPauseListener {
            findViewById<RelativeLayout>(R.id.mask_layout).visibility = View.VISIBLE

        }
        mMediaController.setOnClickFastForwardListener {
            // Skip buttons move 15000 ms from the current position, for example 40000 to 55000 ms
            // when skipping forward.
            mVideoView.seekTo(mVideoView.currentPosition + 15 * 1000)
        }
        mMediaController.setOnClickBackOffListener {
            mVideoView.seekTo(mVideoView.currentPosition - 15 * 1000)
        }
        mMediaController.setOnClickSpeedListener(object : VideoMediaController.OnClickSpeedListener {
            override fun onClickSpeed(speed: Float) {
                mVideoView.setPlaySpeed(speed)
            }

            override fun onClickNormal() {
                mVideoView.setPlaySpeed(1.0f)
            }
        })
        mPlayImageBtn.setOnClickListener {
            // A tap while the video is already playing does nothing, so the mask stays as it is.
            if (!mVideoView.isPlaying) {
                mVideoView.start()
                findViewById<RelativeLayout>(R.id.mask_layout).visibility = View.GONE
            }
        }
        // Playback starts only once the source is prepared, and the controller is forced visible
        // at that moment.
        mVideoView.setOnPreparedListener {
            mMediaController.forceShow()
            mVideoView.start()
        }
    }

    private fun initListener() {

        val mVideoView = findViewById<PLVideoView>(R.id.video_view)
        mVideoView.setOnSeekCompleteListener { Log.d(TAG, "setOnSeekCompleteListener: ") }
        // When the video ends, the controller progress is refreshed and the mask is shown, the
        // same as after a pause.
        mVideoView.setOnCompletionListener {
            val mMediaController = mVideoView.findViewById<VideoMediaController>(R.id.video_controller)
            mMediaController.refreshProgress()
            mVideoView.findViewById<RelativeLayout>(R.id.mask_layout).visibility = View.VISIBLE
        }
        // Only code -2 shows a toast; -3 and the others are ignored, and -4 is only logged. The
        // listener returns true for every code.
        mVideoView.setOnErrorListener { errorCode ->
            Log.d(TAG, "errorCode: $errorCode")
            when (errorCode) {
                -2 -> {
                    Logger.e(getString(R.string.play_back_error))
                    ToastUtils.showMsg(getString(R.string.play_back_error))
                }
                -3 -> {
                }
                -4 -> {
                    Log.d(TAG, "拖动失败===: ")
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

    /**
     * Builds two pages: index 0 is GuestLivingSettingFragment and index 1 is PlaybackFragment,
     * which gets the server model under "play_back_info". The adapter serves pages straight from
     * fragmentList.
     */
    private fun initFragment(model: BaseModel<PlaybackModel>) {
        val fragmentList = ArrayList<BaseFragment<*>>()
        val guestLivingSettingFragment = GuestLivingSettingFragment.newInstance()
        fragmentList.add(guestLivingSettingFragment)
        val playbackFragment = PlaybackFragment()
        val bundle = Bundle()
        bundle.putSerializable("play_back_info", model.data)
        playbackFragment.arguments = bundle
        fragmentList.add(playbackFragment)
        val liveViewpager = findViewById<ViewPager>(R.id.live_viewpager)
        liveViewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        // Opens on the playback page at index 1 instead of the first page.
        findViewById<ViewPager>(R.id.live_viewpager).currentItem = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player when the activity is destroyed.
        findViewById<PLVideoView>(R.id.video_view).stopPlayback()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_playback_living
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
