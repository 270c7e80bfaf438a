/*
 * Handles a notification opened through a system vendor channel: it records an open event for the
 * notice's title, summary and extra map, routes into the app using that map, then closes itself.
 */
package com.ixriria.aumall.broadcast;

import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.SensorsDataApiUtil;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    static final String TAG = "PopupPushActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> map) {
        Log.d(TAG, " XiaoMi notification, title: " + title + ", content: " + summary + ", extraMap: " + map);
        // A null map closes the activity before tracking or routing.
        if (map == null) {
            finish();
            return;
        }

        SensorsDataApiUtil.setSensorsDataToMessage(title,summary,map,"AppOpenNotification");
        ActivitySkipUtils.launchAppToOffLineMessage(this, map);
        // The activity finishes on both paths, so it never remains open after handling a notice.
        finish();
    }
}
