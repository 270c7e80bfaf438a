package com.ixriria.aumall.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixriria.aumall.base.view.CustomFooter;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.ixriria.aumall.utils.netbus.NetStatusBus;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The Application. It must be set before any SPUtils, Logger, OSS or netty use, and it starts the
 * SDKs that nothing else starts.
 */
public class MyAumallApp extends Application {
    private static final String TAG = "MyAumallApp";

    /**
     * WeChat AppID. A placeholder: the real id belongs to the shop's WeChat account.
     */
    public static String APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Qiyu customer-service app key. A placeholder, like APP_ID.
     */
    private static final String QIYU_APP_KEY = "QIYU_APP_KEY_PLACEHOLDER";
    /**
     * Sensors Data server. Empty: events stay on the device until a server is set.
     */
    private static final String SENSORS_SERVER_URL = "";

    public static IWXAPI api;

    private static MyAumallApp application;

    public static MyAumallApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initCrashHandler();

        // Activity stack, foreground/background and the current activity.
        LifecycleCallback lifecycleCallback = new LifecycleCallback();
        LifecycleCallback.application = this;
        registerActivityLifecycleCallbacks(lifecycleCallback);
        IntentFilter systemDialogs = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A system broadcast: it still arrives at a receiver that is not exported.
            registerReceiver(lifecycleCallback, systemDialogs, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(lifecycleCallback, systemDialogs);
        }
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        // MainActivity parses the clipboard on resume until a parse clears this flag.
        SPUtils.getInstance(this).put(Constant.IS_FRIST_INPUT_APP, true);

        NetStatusBus.getInstance().init(this);

        // Every refresh layout's header and footer; without a header autoRefresh() does nothing.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MyRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomFooter(context));

        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);

        initPush();
        Unicorn.init(this, QIYU_APP_KEY, UnicornUtils.options(this), new GlideImageLoader(this));
        initSensorsData();
        StreamingEnv.init(getApplicationContext());
    }

    private void initPush() {
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "push registered, deviceId: " + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "push register failed: " + errorCode + " " + errorMessage);
            }
        });
    }

    private void initSensorsData() {
        SAConfigOptions options = new SAConfigOptions(SENSORS_SERVER_URL);
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END
                | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK);
        SensorsDataAPI.startWithConfigOptions(this, options);
    }

    /**
     * An uncaught exception is handed to CrashReporterService (extra "crash"), then to the
     * default handler, which ends the process.
     */
    private void initCrashHandler() {
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer, true));
            Intent intent = new Intent(this, CrashReporterService.class);
            intent.putExtra("crash", writer.toString());
            try {
                startService(intent);
            } catch (RuntimeException e) {
                Log.e(TAG, "crash report not started", e);
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        });
    }
}
