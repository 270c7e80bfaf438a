// Plain stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served; a native video player).
// Nothing is loaded or played, so none of the listeners is ever called.
// The view is a black FrameLayout (it may hold the app's controller views); it never plays, so
// isPlaying is false and duration and position are 0. A tap shows or hides the controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private IMediaController mediaController;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The options are dropped here. The real view applies them to its player.
     */
    public void setAVOptions(AVOptions options) {
    }

    public void setVideoPath(String path) {
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float left, float right) {
    }

    public void setPlaySpeed(float speed) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(true);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    public void stopPlayback() {
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return mediaController != null || super.onTouchEvent(event);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
    }
}
