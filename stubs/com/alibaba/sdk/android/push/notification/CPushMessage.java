// Plain stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served; an outside push
// service). No push channel is opened, so nothing is ever received.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
