package com.ixriria.aumall.modules.home.newhome.m;

/**
 * Body of bindDevice: the push device id and the platform ("android").
 */
public class UserPushModel {
    private String deviceId;
    private String platform;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
