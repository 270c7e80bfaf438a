/*
 * Wraps an OSS client and one bucket name fixed at construction. Each upload builds a
 * PutObjectRequest from the object key and the local file path and starts it asynchronously,
 * returning the OSSAsyncTask as the caller's handle.
 */
package com.ixriria.aumall.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts local files into the bucket under the given object key.
 */
public class OssService {

    private final OSS oss;
    private final String bucket;

    public OssService(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutImage(String object, String localFile,
                                                       OSSUpLoadCallBack<PutObjectRequest, PutObjectResult> callBack) {
        // The same upload without progress reporting.
        return asyncPutImage(object, localFile, callBack, null);
    }

    public OSSAsyncTask<PutObjectResult> asyncPutImage(String object, String localFile,
                                                       OSSUpLoadCallBack<PutObjectRequest, PutObjectResult> callBack,
                                                       OSSProgressCallback<PutObjectRequest> progressCallback) {
        PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
        // A null progress callback is simply not attached; the final outcome goes to callBack's
        // onSuccess or onFailure.
        if (progressCallback != null) {
            put.setProgressCallback(progressCallback);
        }
        return oss.asyncPutObject(put, callBack);
    }
}
