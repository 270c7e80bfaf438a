/*
 * Builds and runs HTTP requests over one shared OkHttpClient. get() or post() yields a
 * RequestBuilder; url() and params() fill it, and build() turns the map into query parameters or a
 * form body and wraps the Request in a RequestCall. execute() calls onBefore on the caller's
 * thread, enqueues the call and runs parseNetworkResponse on OkHttp's worker thread. It then posts
 * onResponse or onError, each followed by onAfter, to the main thread.
 */
package com.ixriria.aumall.net;

import android.os.Handler;
import android.os.Looper;

import com.ixriria.aumall.net.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small OkHttp wrapper: get()/post() build a request from a url and form params, and execute runs it
 * asynchronously, handing the parsed result to the callback on the main thread.
 */
public class OkHttpUtils {

    /**
     * Created on first use by getClient and reused for every later request, so all calls share one
     * client and its 40-second timeouts; getClient is synchronized so two threads calling at once
     * cannot build two clients.
     */
    private static OkHttpClient client;
    /**
     * Bound to the main Looper, so everything posted here runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .writeTimeout(40, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private Map<String, String> params;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // A null value is sent as an empty field rather than left out; a null
                        // params map gives an empty form body.
                        form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                    }
                }
                builder.url(url).post(form.build());
            } else {
                // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, and that
                // exception escapes build() to the caller.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // Unlike the form branch, a null value is passed on, and OkHttp then adds
                        // the name without a value.
                        urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                    }
                }
                builder.url(urlBuilder.build()).get();
            }
            return new RequestCall(builder.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // Every call reports id 0 to all of its callbacks.
            final int id = 0;
            // Runs synchronously, before the request is queued, on whatever thread called execute.
            callback.onBefore(request, id);
            getClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFail(call, e, callback, id);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx status becomes an IOException carrying the code, so it reaches
                        // onError just like a network failure.
                        if (!response.isSuccessful()) {
                            sendFail(call, new IOException("request failed, response's code is : " + response.code()), callback, id);
                            return;
                        }
                        // Parsing happens here on the worker thread, before the body is closed in
                        // finally, so the result must be fully read by the time
                        // parseNetworkResponse returns; any exception it throws goes to onError
                        // instead.
                        final T result = callback.parseNetworkResponse(response, id);
                        mainHandler.post(() -> {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        });
                    } catch (Exception e) {
                        sendFail(call, e, callback, id);
                    } finally {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }

        /**
         * Posts onError and onAfter together, so onAfter follows a failure just as it follows a
         * success.
         */
        private <T> void sendFail(Call call, Exception e, Callback<T> callback, int id) {
            mainHandler.post(() -> {
                callback.onError(call, e, id);
                callback.onAfter(id);
            });
        }
    }
}
