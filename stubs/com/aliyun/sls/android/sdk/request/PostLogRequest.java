// Plain stand-in for the Aliyun Log Service SDK (com.aliyun.sls.android.sdk, not served; an outside log
// service). Nothing is sent: a post fails at once with "no log service".
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    public final String project, logStoreName;
    public final LogGroup logGroup;

    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
        this.project = project;
        this.logStoreName = logStoreName;
        this.logGroup = logGroup;
    }
}
