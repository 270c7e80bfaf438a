// Plain stand-in for the Aliyun Log Service SDK (com.aliyun.sls.android.sdk, not served; an outside log
// service). Nothing is sent: a post fails at once with "no log service".
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

public interface CompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    void onFailure(Request request, LogException exception);
}
