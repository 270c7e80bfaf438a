package com.ixriria.aumall.utils;

/**
 * Guards against double taps.
 */
public class QuickClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True for a tap that may go on: the first one, or one more than a second after the last that
     * went on. A tap within that second returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
