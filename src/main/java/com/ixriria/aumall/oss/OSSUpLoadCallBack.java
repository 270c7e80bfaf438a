/*
 * Base for the upload callbacks passed to OssService.asyncPutImage: subclasses must supply
 * onSuccess, while onFailure by default only writes the error to the log.
 */
package com.ixriria.aumall.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

/**
 * Upload result callback. Subclasses handle success; a failure is logged unless overridden.
 * Both run on the SDK's worker thread.
 */
public abstract class OSSUpLoadCallBack<T1 extends OSSRequest, T2 extends OSSResult> implements OSSCompletedCallback<T1, T2> {

    private static final String TAG = "OSSUpLoadCallBack";

    @Override
    public abstract void onSuccess(T1 request, T2 result);

    @Override
    public void onFailure(T1 request, ClientException clientException, ServiceException serviceException) {
        // Either exception can be null: a ClientException covers local or network failures and a
        // ServiceException an error answered by the service, so each is logged only when it is
        // present.
        if (clientException != null) {
            Log.e(TAG, "upload failed: " + clientException.getMessage());
        }
        if (serviceException != null) {
            Log.e(TAG, "upload failed: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
        }
    }
}
