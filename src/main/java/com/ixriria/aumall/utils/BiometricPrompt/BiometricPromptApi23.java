/*
 * Shows a dialog that back or an outside tap cannot close and at the same time starts a
 * fingerprint read. Whichever ends first reports to the callback: a button cancels the read before
 * reporting, while a successful read or a hard error closes the dialog itself. A failed match
 * leaves the dialog up for another try.
 */
package com.ixriria.aumall.utils.BiometricPrompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * The fingerprint check as a dialog: a finger on the sensor, or "使用密码" to fall back to the pay
 * password, or "取消".
 */
class BiometricPromptApi23 implements IBiometricPromptImpl {
    private final Activity activity;

    BiometricPromptApi23(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void authenticate(CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback) {
        androidx.core.os.CancellationSignal signal = new androidx.core.os.CancellationSignal();
        // Ties the caller's platform signal to the androidx one, so cancelling the caller's signal
        // also stops the sensor read.
        cancel.setOnCancelListener(signal::cancel);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setCancelable(false)
                .setPositiveButton("使用密码", (d, which) -> {
                    cancel.cancel();
                    callback.onUsePassword();
                })
                .setNegativeButton("取消", (d, which) -> {
                    cancel.cancel();
                    callback.onCancel();
                })
                .show();
        FingerprintManagerCompat.from(activity).authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                dialog.dismiss();
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Cancelling a read is itself reported as an error; after a button has cancelled
                // it, that button already told the callback, so this is dropped.
                if (signal.isCanceled()) {
                    return;
                }
                dialog.dismiss();
                callback.onError(errMsgId, String.valueOf(errString));
            }
        }, null);
    }
}
