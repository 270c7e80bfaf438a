/*
 * Sends app log messages both to the console through SLSLog and to the Aliyun Log Service, one
 * LogGroup per call. The e and d methods build a Log from the tag, the message, the level, user
 * fields read from preferences and device fields, then hand it to upload. upload checks the stored
 * STS expiry and either posts at once or first fetches new credentials over HTTP. Credentials and
 * their expiry are shared through SPUtils preferences, and the single LOGClient in clients is
 * rebuilt whenever a fresh token arrives. uploadCrash sends one saved crash file as an error log.
 */
package com.ixriria.aumall.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.exception.BaseException;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日志打印 日志上传
 */
public class Logger {
    //阿里云日志服务
    private static ArrayList<LOGClient> clients = new ArrayList<>();
    private static OkHttpClient okHttpClient;
    private static Request request;
    /**
     * Shared by the startup client and by every client rebuilt after a token refresh, so timeouts
     * and retry limits stay the same.
     */
    private static ClientConfiguration conf;
    /**
     * Counts token responses that failed to parse; upload stops sending once it reaches 3, and
     * nothing in this class lowers it.
     */
    private static int retryCount = 0;

    private static String TAG = Logger.class.getSimpleName();

    private Logger() {
        throw new UnsupportedOperationException("you can't instantiate me");
    }

    static {
        SLSLog.enableLog(); // log打印在控制台

        String endP = "cn-shanghai.log.aliyuncs.com";

        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        // 最大允许错误重试次数2次
        conf.setMaxErrorRetry(2);
        conf.setCachable(false); // 不缓存日志

        // 网络选择策略
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
        okHttpClient = new OkHttpClient();
        request = new Request.Builder()
                .url("https://app.mall.example/app/common/aliyunsts/getToken?type=log")
                .get()
                .build();

        // The first client is built from credentials cached by an earlier refresh; whether they
        // are still valid is checked only when upload runs.
        String ak = SPUtils.getInstance(MyAumallApp.getApplication()).getString("sts_ak");
        String sk = SPUtils.getInstance(MyAumallApp.getApplication()).getString("sts_sk");
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("sts_token");
        StsTokenCredentialProvider credentialProvider = new StsTokenCredentialProvider(ak.trim(), sk.trim(), token.trim());
        LOGClient logClient = new LOGClient(MyAumallApp.getApplication(), endP, credentialProvider, conf);
        // clients is expected to hold exactly one client, since uploadLog always posts through
        // index 0.
        clients.add(logClient);
    }

    /**
     * 上传map中的日志内容
     */
    private static void upload(HashMap<String, String> hashMap) {
        upload(initLog(hashMap));
    }

    /**
     * 上传日志，凭证过期时先重新获取凭证
     */
    private static void upload(LogGroup logGroup) {

        if (retryCount >= 3) {
            return;
        }

        long expiration = SPUtils.getInstance(MyAumallApp.getApplication()).getLong("sts_expiration");
        // Expiry is stored as an absolute time in milliseconds; a stored 0, written after a bad
        // token response, makes this difference positive and forces a fetch.
        if (System.currentTimeMillis() - expiration > 0) { //已过期
            // The fetch is asynchronous, so the log is posted from the OkHttp callback thread only
            // after the new credentials are saved; if the request itself fails, this log group is
            // not sent.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    SLSLog.logError(TAG, "onFailure: 获取凭证失败" );
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BaseModel<STSTokenModel> tokenModel;
                    try {
                        tokenModel = JSON.parseObject(response.body().string(), new TypeReference<BaseModel<STSTokenModel>>() {});
                    } catch (JSONException e) {
                        //凭证过期时间置0，下次上传时重新获取凭证
                        SPUtils.getInstance(MyAumallApp.getApplication()).put("sts_expiration", 0);
                        retryCount++;
                        return;
                    }

                    STSTokenModel data = tokenModel.getData();
                    String ak = data.getAccessKeyId();
                    String sk = data.getAccessKeySecret();
                    String token = data.getSecurityToken();

                    SPUtils.getInstance(MyAumallApp.getApplication()).put("sts_ak", ak.trim());
                    SPUtils.getInstance(MyAumallApp.getApplication()).put("sts_sk", sk.trim());
                    SPUtils.getInstance(MyAumallApp.getApplication()).put("sts_token", token.trim());
                    // The token is treated as valid for 3,500,000 ms, about 58 minutes: if it is
                    // fetched at time T, any upload before T + 3500000 reuses it.
                    SPUtils.getInstance(MyAumallApp.getApplication()).put("sts_expiration", System.currentTimeMillis() + 3500000L);

                    LOGClient logClient = new LOGClient(MyAumallApp.getApplication(), "cn-shanghai.log.aliyuncs.com", new StsTokenCredentialProvider(ak, sk, token), conf);
                    // Clearing before adding keeps the list at one entry, so uploadLog picks up
                    // the new credentials at index 0.
                    clients.clear();
                    clients.add(logClient);
                    uploadLog(logGroup);
                }
            });
        } else {
            uploadLog(logGroup);
        }
    }

    private static void uploadLog(LogGroup logGroup) {
        // Project and logstore names are fixed; asyncPostLog returns at once and reports the
        // outcome through the callback, where failures are only written to the console.
        PostLogRequest request = new PostLogRequest("example-android", "example-android", logGroup);
        try {
            clients.get(0).asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    Log.i(TAG, "onFailure: " +  exception.getErrorMessage());
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every error call both prints through SLSLog and uploads one record whose level field is
     * error.
     */
    public static void e(String tag, String errMsg) {
        SLSLog.logError(tag, errMsg);
        initGroup(tag, errMsg, "error");
    }

    public static void e(String errMsg) {
        e(TAG, errMsg);
    }

    public static void e(BaseException exception) {
        // The exception's simple class name becomes the tag, so these errors are grouped by
        // exception type.
        e(exception.getClass().getSimpleName(), exception.getStackTraceString());
    }

    /**
     * Captures printStackTrace output in memory, so the returned text holds the exception line,
     * every frame and any causes.
     */
    private static String getErrorStackInfo(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        throwable.printStackTrace(printWriter);
        StringBuffer buffer = writer.getBuffer();
        return buffer.toString();
    }

    public static void e(Throwable throwable) {
        // The message is the prefix followed by the full stack trace text, sent under the default
        // tag.
        e(TAG, "捕获异常：" + getErrorStackInfo(throwable));
    }

    public static void e(HashMap<String, String> hashMap) {
        // Each entry is printed locally with its key as the tag; then the whole map is uploaded as
        // one Log made of the map entries plus device fields, with no user or level fields.
        for (HashMap.Entry<String, String> entry : hashMap.entrySet()) {
            SLSLog.logError(entry.getKey(), entry.getValue());
        }
        upload(hashMap);
    }

    public static void d(String tag, String errMsg) {
        SLSLog.logDebug(tag, errMsg);
        initGroup(tag, errMsg, "debug");
    }

    public static void d(String errMsg) {
        d(TAG, errMsg);
    }

    public static void d(String errMsg, Class clazz) {
        // The class name is used as the tag for this call only.
        d(clazz.getSimpleName(), errMsg);
    }

    /**
     * Works like the error map variant but prints at debug level; the uploaded record carries no
     * level field to tell the two apart.
     */
    public static void d(HashMap<String, String> hashMap) {
        for (HashMap.Entry<String, String> entry : hashMap.entrySet()) {
            SLSLog.logDebug(entry.getKey(), entry.getValue());
        }
        upload(hashMap);
    }

    /**
     * 上传错误信息及异常堆栈
     */
    public static void e(String tag, String errMsg, Throwable throwable) {
        // Message and stack trace are joined with a comma and sent through the two-argument e, so
        // the given tag is kept.
        e(tag, errMsg + "," + ex2String(throwable));
    }

    // 初始化 Log组
    private static void initGroup(String tag, String errMsg, String level) {
        upload(initLog(tag, errMsg, level));
    }

    // 初始化 Log
    private static LogGroup initLog(String tag, String errMsg, String level) {
        // User fields are read from preferences on each call, so a record carries whatever those
        // keys hold at that moment.
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
        //error
        log.PutContent("Tag", tag);
        log.PutContent("Message", errMsg);
        log.PutContent("Log Level", level);
        log.PutContent("UserId", userId);
        log.PutContent("UserName", userName);
        //device
        log.PutContent("Android Version", getSystemVersion());
        log.PutContent("App Version", getAppVersion());
        log.PutContent("Device Model", getSystemModel());
        log.PutContent("Device Manufacturer", getDeviceBrand());
        //app
        log.PutContent("Build Variants", "release");
        //append log
        LogGroup logGroup = new LogGroup();
        logGroup.PutLog(log);
        return logGroup;
    }

    // 由map初始化 Log
    private static LogGroup initLog(HashMap<String, String> hashMap) {
        com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
        //device
        log.PutContent("Android Version", getSystemVersion());
        log.PutContent("App Version", getAppVersion());
        log.PutContent("Device Model", getSystemModel());
        log.PutContent("Device Manufacturer", getDeviceBrand());
        // Every map entry becomes its own field; an empty map still uploads a record with only the
        // four device fields.
        for (HashMap.Entry<String, String> entry : hashMap.entrySet()) {
            //log build
            log.PutContent(entry.getKey(), entry.getValue());
        }
        //append log
        LogGroup logGroup = new LogGroup();
        logGroup.PutLog(log);
        return logGroup;
    }

    /**
     * 上传之前异常崩溃日志
     */
    public static void uploadCrash() {
        // The name of the last uploaded crash file is remembered, so the same crash is not sent
        // again on later launches.
        String lastCrash = SPUtils.getInstance(MyAumallApp.getApplication()).getString("last_crash");
        File dir = new File(MyAumallApp.getApplication().getFilesDir(), "crash");
        if (!dir.exists()) return;
        File[] files = dir.listFiles();
        //没有崩溃日志话可以不上传了
        if (null == files || files.length == 0) return;
        // Only files[0] is examined, and File.listFiles does not promise any order.
        String path = files[0].toString();
        // The name is everything after the first underscore in the whole path, for example
        // …/crash/crash_1700.txt gives 1700.txt.
        String fileName = path.substring(path.indexOf("_") + 1, path.length());
        //与上次上传的崩溃日志一致，不用上传
        if (fileName.equals(lastCrash)) return;
        try {
            FileInputStream fis = new FileInputStream(path);
            // The file is read with one read call into a buffer sized by available(), then sent as
            // a single error message under the default tag.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            String crashInfo = new String(buffer);
            Logger.e(crashInfo);
            // e does not wait for the post to complete, so the name is recorded even if that post
            // later fails.
            SPUtils.getInstance(MyAumallApp.getApplication()).put("last_crash", fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Returns the versionName from the package manager, or null if the package lookup throws; that
     * null is then put into the Log.
     */
    public static String getAppVersion() {
        String version = null;
        PackageInfo packageInfo;
        try {
            packageInfo = MyAumallApp.getApplication().getPackageManager().getPackageInfo(MyAumallApp.getApplication().getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /*
     * 将 Exception 转换为 String
     */
    private static String ex2String(Throwable throwable) {
        // Produces the same text as getErrorStackInfo; the three-argument e uses it.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, true);
        throwable.printStackTrace(printWriter);
        StringBuffer buffer = writer.getBuffer();
        return buffer.toString();
    }

}
