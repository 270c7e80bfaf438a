// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; a video player engine).
// Nothing is loaded or played.
// The player inflates the subclass's layout over a black video area and shows the thumbnail view
// there; it stays in the normal (not playing) state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;

    protected AudioManager mAudioManager;
    protected ViewGroup mTextureViewContainer;
    /**
     * Null unless a subclass sets it, and onTouchEvent then skips it; GSYVideoPlayer builds its
     * own detector, whose single tap calls onClickUiToggle.
     */
    protected GestureDetector gestureDetector;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mBrightness, mChangePosition, mChangeVolume, mTouchingProgressBar;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mShowPauseCover;
    protected String mUrl;
    private View thumbImageView;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        return true;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            mTextureViewContainer.removeView(thumbImageView);
        }
        thumbImageView = view;
        if (view != null) {
            mTextureViewContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Shows the thumbnail over the video area, as when paused. */
    public void showPauseCover() {
        if (mShowPauseCover && thumbImageView != null) {
            thumbImageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Empty because nothing plays; in GSYVideoPlayer these pause and resume playback.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void touchSurfaceDown(float x, float y) {
    }

    /**
     * No timer runs here, so this class never calls setProgressAndTime.
     */
    protected void startProgressTimer() {
    }

    protected void cancelProgressTimer() {
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchSurfaceDown(event.getX(), event.getY());
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
