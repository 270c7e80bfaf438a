// Plain stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served; an outside push
// service). No push channel is opened, so nothing is ever received.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onFailed("unavailable", "no push service in this build");
            }
        }

        @Override
        public String getDeviceId() {
            return "";
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
