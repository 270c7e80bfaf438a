package com.ixriria.aumall.utils.netbus.type;

/**
 * @功能:网络类型
 */
public enum NetType {
    WIFI,
    MOBILE,
    NONE, // 没网
    WIFI_TO_MOBILE,
    AVAIL // 有网，自己判断 WIFI？GRPS
}
