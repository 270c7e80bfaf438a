// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "\u5ba2\u670d\u6682\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return true;
    }

    public static boolean updateOptions(YSFOptions options) {
        return true;
    }

    public static void logout() {
    }

    /** No messages arrive, so the unread count never changes. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }
}
