/*
 * Declares view callbacks for toggling a countdown layout, showing an end-of-live message and
 * switching fullscreen.
 */
package com.ixriria.aumall.modules.Live.common;

public interface CommonFragmentInterface {
    void setCountDownLayoutVisible(boolean visible);

    void showLiveOverMsg(String msg);

    void showFullscreen(boolean isFullscreen);
}
