// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; a video player engine).
// Nothing is loaded or played.
// The player's events as told to the app; the stand-in tells none.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onClickStartIcon(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickStop(String url, Object... objects);
}
