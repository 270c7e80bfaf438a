// Plain stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, not served; a native video player).
// Nothing is loaded or played, so none of the listeners is ever called.
// A playback controller the app supplies; the video view hands itself to it as the player to drive.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long position);

        boolean isPlaying();

        int getBufferPercentage();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    boolean isShowing();
}
