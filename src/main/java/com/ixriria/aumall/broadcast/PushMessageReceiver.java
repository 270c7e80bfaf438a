/*
 * Receives callbacks from the push SDK for notifications and messages. Received and opened
 * notifications are reported to analytics through SensorsDataApiUtil, as "AppReceivedNotification"
 * and "AppOpenNotification". An opened notification's extra string is also parsed into a
 * GoodsSkipModel and passed to ActivitySkipUtils for navigation, but only when this app's package
 * owns the top running task. The other callbacks only log.
 */
package com.ixriria.aumall.broadcast;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.SensorsDataApiUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends MessageReceiver {

    public static final String REC_TAG = "receiver";
    /**
     * Used only by the second log line in onNotificationOpened; the other log calls use REC_TAG.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.d(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
        // Here the extras arrive as a map. In onNotificationOpened they arrive as a raw string,
        // and the same utility is called with that string instead.
        SensorsDataApiUtil.setSensorsDataToMessage(title, summary, extraMap,"AppReceivedNotification");
    }


    /**
     * 移除通知时调用
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context,
                                               String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ：  : "+title + " : "+summary + "  "+extraMap+" : "+openType+" : "+openActivity+" : "+openUrl);
    }

    @Override
    protected void onNotificationClickedWithNoAction(
            Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ：  : "+title + " : "+summary + " : "+extraMap );
    }

    /**
     * 应用在前台时，按消息内容跳转到对应页面
     */
    private void openMessage(Context context, String string) throws JSONException {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Index 0 of the returned list is the most recently active task, so its top activity's
        // package shows which app is in front.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        String packageName = null;
        if (taskInfo.size() > 0) {
            packageName = taskInfo.get(0).topActivity.getPackageName();
            taskInfo.get(0).topActivity.getClassName();
        }
        // The literal comes first, so a null packageName gives false and no routing. For example,
        // an empty task list leaves packageName null and the message is ignored.
        if ("com.ixriria.aumall".equals(packageName)) {
            // The extras string must be JSON that maps onto GoodsSkipModel. Malformed text makes
            // fastjson throw its own JSONException, which onNotificationOpened catches.
            GoodsSkipModel goodsModel = JSON.parseObject(string, GoodsSkipModel.class);
            ActivitySkipUtils.gotoActivityForMessage(context, goodsModel);
        }

    }
    /**
     * 接口收到通知点击动作后，可获取到消息内容
     */
    @Override
    public void onNotificationOpened(Context context,String title,
                                     String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ：  : "+title + " : "+summary + " : "+extraMap );
        Log.d(TAG, "onNotificationOpened: "+extraMap);
        // The event is tracked first with an empty property set. The next call passes title,
        // summary and the raw extras string under the same event name.
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("AppOpenNotification", properties);
        SensorsDataApiUtil.setSensorsDataToMessage(title, summary, extraMap, "AppOpenNotification");
        // Routing runs after both tracking calls, so a JSON failure here still leaves the open
        // recorded. Only JSON parsing exceptions are caught.
        try {
            openMessage(context, extraMap);
        } catch (JSONException | com.alibaba.fastjson.JSONException e) {
            Log.i(REC_TAG, "从通知栏打开通知的扩展处理 异常 ： "+e.toString());
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.d(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }
}
