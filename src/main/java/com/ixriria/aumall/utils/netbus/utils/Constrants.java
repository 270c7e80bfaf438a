/*
 * Holds the network log tag and the request code for returning from system network settings.
 */
package com.ixriria.aumall.utils.netbus.utils;

/**
 * @功能:常量
 */
public class Constrants {
    public static final String LOG_TAG = "network>>>>>";

    //去系统 网络设置界面，注意 设置回调请求码
    public static final int SETTING_REQUEST_CODE=666;
}
