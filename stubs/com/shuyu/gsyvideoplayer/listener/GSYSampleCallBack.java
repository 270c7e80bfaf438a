// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; a video player engine).
// Nothing is loaded or played.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }
}
