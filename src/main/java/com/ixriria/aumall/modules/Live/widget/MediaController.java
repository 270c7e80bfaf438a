package com.ixriria.aumall.modules.Live.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixriria.aumall.video.VideoMediaController;

/**
 * The control bar of the live video preview: the app's VideoMediaController with a settable
 * show timeout (0 keeps it shown), a switch for the speed button, and the player it drives in
 * mPlayer.
 */
public class MediaController extends VideoMediaController {

    public MediaPlayerControl mPlayer;
    private int defaultTimeout = 3000;

    public MediaController(Context context, boolean useFastForward, boolean disableProgress) {
        super(context);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        super.setMediaPlayer(player);
        mPlayer = player;
    }

    public void setDefaultTimeout(int timeout) {
        defaultTimeout = timeout;
    }

    @Override
    public void show() {
        show(defaultTimeout);
    }

    /** Shows or hides the speed button, the text button reading "…X". */
    public void setAdjustSpeedVisibility(boolean visible) {
        setSpeedVisibility(this, visible ? View.VISIBLE : View.GONE);
    }

    private static void setSpeedVisibility(ViewGroup group, int visibility) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setSpeedVisibility((ViewGroup) child, visibility);
            } else if (child instanceof TextView && ((TextView) child).getText().toString().endsWith("X")) {
                child.setVisibility(visibility);
            }
        }
    }
}
