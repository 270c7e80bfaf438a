/*
 * Contract for tracking a CountDownTimer and releasing it, extending UIObjectTracker.
 */
package com.ixriria.aumall.base;

import android.os.CountDownTimer;

public interface CountDownTimerTracker extends UIObjectTracker {

    /**
     * 跟踪倒计时器
     *
     * @param countDownTimer
     */
    void trackCountDownTimer(CountDownTimer countDownTimer);

    /**
     * 销毁倒计时器
     */
    void releaseCountDownTimer();
}
