/*
 * A countdown that shows the remaining time in a text view, using the supplied date format on
 * every tick, and closes the given dialog when time runs out.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.kongzue.dialog.v3.CustomDialog;

import java.text.SimpleDateFormat;

class GuestCountdownTimer extends CountDownTimer {

final GuestLivingMainFragment fragment;
final TextView tvCountdown;
final SimpleDateFormat format;
final CustomDialog dialog;

GuestCountdownTimer(GuestLivingMainFragment fragment, long millisInFuture, long countDownInterval, TextView tvCountdown, SimpleDateFormat format, CustomDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.tvCountdown = tvCountdown;
        this.format = format;
        this.dialog = dialog;
        }

@Override
public void onTick(long millisUntilFinished) {
        // 剩余时间四舍五入到整秒后显示
        tvCountdown.setText(format.format(Math.round(millisUntilFinished / 1000.0) * 1000));

        }

@Override
public void onFinish() {
        // The dialog may be null, or already closed, and then nothing is dismissed.
        if(dialog!=null&&dialog.isShow){
        dialog.doDismiss();
        }
        }
}
