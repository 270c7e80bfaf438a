/*
 * Parses the whole response body as one String, read fully on the worker thread.
 */
package com.ixriria.aumall.net.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
