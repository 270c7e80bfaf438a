package com.ixriria.aumall.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Sensors Data calls of the app.
 */
public class SensorsDataApiUtil {

    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Properties sent with the view's click event.
     */
    public static void setViewProperties(View view, JSONObject properties) {
        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);
    }

    /**
     * Tracks a push notification event with its title, content and extras.
     */
    public static void setSensorsDataToMessage(String title, String content, Map<String, String> extraMap, String eventName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("msg_title", title);
            properties.put("msg_content", content);
            if (extraMap != null) {
                for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * As above, with the extras as the JSON object text that the push SDK hands to an opened notification.
     */
    public static void setSensorsDataToMessage(String title, String content, String extraMap, String eventName) {
        Map<String, String> extras = new java.util.HashMap<>();
        try {
            JSONObject json = new JSONObject(extraMap == null || extraMap.isEmpty() ? "{}" : extraMap);
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extras.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setSensorsDataToMessage(title, content, extras, eventName);
    }
}
