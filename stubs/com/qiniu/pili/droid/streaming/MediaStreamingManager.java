// Plain stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served; a camera
// and RTMP push engine). It lets the app's host-live code run: no camera is opened and nothing is sent.
// The preview view gets a renderer that only clears it to black. States are reported as an engine
// would report them: READY once resumed after prepare, CONNECTING then STREAMING on startStreaming,
// SHUTDOWN when a stream is stopped.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MediaStreamingManager {
    private final GLSurfaceView preview;
    private StreamingStateChangedListener stateListener;
    private boolean prepared, resumed, streaming;

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        this.preview = preview;
        if (preview != null) {
            try {
                preview.setEGLContextClientVersion(2);
                preview.setRenderer(new GLSurfaceView.Renderer() {
                    @Override
                    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    }

                    @Override
                    public void onSurfaceChanged(GL10 gl, int width, int height) {
                        GLES20.glViewport(0, 0, width, height);
                    }

                    @Override
                    public void onDrawFrame(GL10 gl) {
                        GLES20.glClearColor(0, 0, 0, 1);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    }
                });
                preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            } catch (IllegalStateException alreadySet) {
                // the view has its own renderer
            }
        }
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        prepared = true;
        notify(StreamingState.PREPARING);
        return true;
    }

    public boolean resume() {
        if (!prepared) {
            return false;
        }
        resumed = true;
        if (preview != null) {
            preview.onResume();
        }
        notify(StreamingState.READY);
        return true;
    }

    public void pause() {
        resumed = false;
        if (preview != null) {
            preview.onPause();
        }
    }

    public void destroy() {
        pause();
        streaming = false;
    }

    public boolean startStreaming() {
        if (!resumed || streaming) {
            return false;
        }
        streaming = true;
        notify(StreamingState.CONNECTING);
        notify(StreamingState.STREAMING);
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        notify(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        return false;
    }

    public void setStreamingProfile(StreamingProfile profile) {
    }

    public void notifyActivityOrientationChanged() {
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    private void notify(StreamingState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state, null);
        }
    }
}
