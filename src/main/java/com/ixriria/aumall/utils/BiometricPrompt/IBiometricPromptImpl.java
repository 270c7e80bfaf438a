package com.ixriria.aumall.utils.BiometricPrompt;

import android.os.CancellationSignal;

interface IBiometricPromptImpl {
    /**
     * @param cancel   取消
     * @param callback 回调
     */
    void authenticate(CancellationSignal cancel, BiometricPromptManager.OnBiometricIdentifyCallback callback);
}
