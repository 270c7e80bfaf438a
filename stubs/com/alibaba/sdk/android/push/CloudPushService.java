// Plain stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served; an outside push
// service). No push channel is opened, so nothing is ever received.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registration fails: there is no push service. */
    void register(Context context, CommonCallback callback);

    /** The id the push service knows this device by; "" as no push service gave one. */
    String getDeviceId();
}
