/*
 * Adapts the app's OkHttpUtils client to the update library's HttpManager interface, so version
 * checks and APK downloads run through it. Each method builds a request from the given url (and
 * params where present), executes it asynchronously, and forwards the outcome to the caller's
 * callback. Every failure reaches the callback as the same fixed text "异常". The GET and download
 * paths also log the underlying exception.
 */
package com.ixriria.aumall.utils.version_update;

import android.util.Log;

import com.ixriria.aumall.net.OkHttpUtils;
import com.ixriria.aumall.net.callback.FileCallBack;
import com.ixriria.aumall.net.callback.StringCallback;
import com.ixriria.aumall.utils.version_update.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * @功能:版本更新网络请求类
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Guards against a null exception. String.valueOf turns a null message
                        // into text, so the log call still gets a string.
                        if (e != null) {
                            Log.d("version_update", String.valueOf(e.getMessage()));
                        }
                        callback.onError("异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callback) {

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError("异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onResponse(response);
                    }
                });
    }

    @Override
    public void download(String url, String dest, String fileName, FileCallback callback) {
        OkHttpUtils.get()
                .url(url)
                .build().execute(new FileCallBack(dest, fileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // The super call lets the base class handle progress first, and only then does the
                // update callback see the values.
                super.inProgress(progress, total, id);
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("version_u====download", e.toString());
                callback.onError("异常");
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                // Base handling runs first, then the caller is told the download is about to
                // begin.
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }

}
