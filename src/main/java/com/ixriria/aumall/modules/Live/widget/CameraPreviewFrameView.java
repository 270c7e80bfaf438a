package com.ixriria.aumall.modules.Live.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The surface the host's camera preview is drawn on; the streaming manager renders into it.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
