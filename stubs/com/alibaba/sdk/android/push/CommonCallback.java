// Plain stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served; an outside push
// service). No push channel is opened, so nothing is ever received.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
