package com.ixriria.aumall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.toast.Toasty;

/**
 * 工具类-自定义toast
 */
public class ToastUtils {

    /**
     * Also blocks creation through reflection.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * 重新配置
     */
    public static void reset() {
        Toasty.Config.reset();
    }

    /**
     * show toast
     *
     * @param message message
     */
    public static void showMsg(CharSequence message) {
        if (TextUtils.isEmpty(message)) return;
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread curThread = Thread.currentThread();
        if (mainThread == curThread) {//主线程
            showShort(MyAumallApp.getApplication(), message);
        } else {
            // Off the main thread the toast is handed to the main thread, so this thread goes on.
            new Handler(Looper.getMainLooper()).post(() -> showShort(MyAumallApp.getApplication(), message));
        }
    }

    /**
     * show toast
     *
     * @param messageId message id
     */
    public static void showMsg(int messageId) {
        // 0 and -1 are both treated as "no message".
        if (messageId == -1 || messageId == 0) {
            return;
        }
        showShort(MyAumallApp.getApplication(), messageId);
    }

    /**
     * show toast
     *
     * @param context Context
     * @param message message
     */
    public static void showShort(Context context, CharSequence message) {
        // Despite the name, both showShort overloads display for Toast.LENGTH_LONG.
        Toasty.normal(context, message, Toast.LENGTH_LONG).show();

    }

    /**
     * show toast
     *
     * @param context   Context
     * @param messageId message id
     */
    public static void showShort(Context context, int messageId) {
        Toasty.normal(context, messageId, Toast.LENGTH_LONG).show();
    }


    /**
     * 展示屏幕中心吐司
     */
    public static void showCenterMsg(String msg) {
        Toast toast = Toasty.normal(MyAumallApp.getApplication(),msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
