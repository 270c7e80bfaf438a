// Plain stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; a video player engine).
// Nothing is loaded or played.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    /** Nothing plays, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
