// Plain stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served; a camera
// and RTMP push engine). It lets the app's host-live code run: no camera is opened and nothing is sent.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    public static void init(Context context) {
    }
}
