// Plain stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served; a camera
// and RTMP push engine). It lets the app's host-live code run: no camera is opened and nothing is sent.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);

    int onPreviewFpsSelected(List<int[]> fpsRanges);
}
