// Plain stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served; an outside push
// service). No push channel is opened, so nothing is ever received.
// The activity a vendor channel's notification would open; as no channel exists, it closes at once.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
