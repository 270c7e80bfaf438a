/*
 * Holds six strings (name, username, mobile, weixin, remark and url) as plain Serializable data,
 * each with a getter and setter and no checks.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;

public class CommonServiceModel implements Serializable {

    private String name;
    private String username;
    /**
     * mobile is a String, so leading zeros and a plus sign survive; it is never parsed here.
     */
    private String mobile;
    private String weixin;
    private String remark;
    /**
     * url is kept as an unchecked string, so a caller that opens it must handle null and malformed
     * values.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
