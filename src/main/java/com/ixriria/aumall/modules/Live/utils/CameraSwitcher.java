/*
 * Moves the streaming manager to the next camera each time it runs, turning a wrapping counter
 * into a camera-facing value that switchCamera receives.
 */
package com.ixriria.aumall.modules.Live.utils;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;

public class CameraSwitcher implements Runnable {
    private MediaStreamingManager mMediaStreamingManager;

    /**
     * Counter compared against the facing enum's ordinals; with two cameras, starting at 1 means
     * the first run yields (1 + 1) % 2 = 0.
     */
    private int mCurrentCamFacingIndex = 1;

    public int getCurrentCamFacingIndex() {
        return mCurrentCamFacingIndex;
    }

    public void setCurrentCamFacingIndex(int mCurrentCamFacingIndex) {
        this.mCurrentCamFacingIndex = mCurrentCamFacingIndex;
    }

    public CameraSwitcher(MediaStreamingManager mediaStreamingManager) {
        mMediaStreamingManager = mediaStreamingManager;
    }

    @Override
    public void run() {
        mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
        CameraStreamingSetting.CAMERA_FACING_ID facingId;
        // An index matching neither the back nor the front ordinal, as with a third camera, maps
        // to CAMERA_FACING_3RD.
        if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        mMediaStreamingManager.switchCamera(facingId);
    }
}
