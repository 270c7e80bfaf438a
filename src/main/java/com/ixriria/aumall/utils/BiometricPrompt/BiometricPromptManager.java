package com.ixriria.aumall.utils.BiometricPrompt;

import android.app.Activity;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Fingerprint check before a payment or withdrawal. It needs API 23; callers check that first.
 */
public class BiometricPromptManager {

    private final IBiometricPromptImpl impl;
    private final FingerprintManagerCompat fingerprintManager;

    public interface OnBiometricIdentifyCallback {
        void onUsePassword();

        void onSucceeded();

        void onFailed();

        void onError(int code, String reason);

        void onCancel();
    }

    public static BiometricPromptManager from(Activity activity) {
        return new BiometricPromptManager(activity);
    }

    private BiometricPromptManager(Activity activity) {
        fingerprintManager = FingerprintManagerCompat.from(activity);
        impl = new BiometricPromptApi23(activity);
    }

    public boolean isHardwareDetected() {
        return fingerprintManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Whether a fingerprint can be asked for now: API 23 or later, a sensor, and one enrolled.
     */
    public boolean isBiometricPromptEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isHardwareDetected() && hasEnrolledFingerprints();
    }

    public void authenticate(OnBiometricIdentifyCallback callback) {
        impl.authenticate(new CancellationSignal(), callback);
    }
}
