package com.ixriria.aumall.utils.netbus.type;

/**
 * 一般情况下不需要写注解属性，如果注解属性没有默认值，则在使用注解属性的时候必须赋值
 */
public enum Mode {
    MOBILE, // 有网
    NONE,  // 没网
    AVAIL  // 有网，自己判断 WIFI？GRPS
}
