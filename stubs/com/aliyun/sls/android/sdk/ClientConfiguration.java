// Plain stand-in for the Aliyun Log Service SDK (com.aliyun.sls.android.sdk, not served; an outside log
// service). Nothing is sent: a post fails at once with "no log service".
// The settings are only kept.
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    public enum NetworkPolicy {WWAN_OR_WIFI, WIFI_ONLY}

    private boolean cachable;
    private NetworkPolicy connectType = NetworkPolicy.WWAN_OR_WIFI;
    private int connectionTimeout, socketTimeout, maxConcurrentRequest, maxErrorRetry;

    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    public void setConnectType(NetworkPolicy connectType) {
        this.connectType = connectType;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
