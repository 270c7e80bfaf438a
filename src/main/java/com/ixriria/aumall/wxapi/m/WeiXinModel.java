/*
 * Serializable holder for the data part of the WeChat login reply that WeixinLoginPresenter passes
 * to its view: message, token, user id, member and code as strings, plus isGuanLian as an int.
 */
package com.ixriria.aumall.wxapi.m;

import java.io.Serializable;

public class WeiXinModel implements Serializable {

    private String message;
    private String token;
    private String userId;
    private String member;
    private String code;
    /**
     * A plain int, so it reads 0 until something sets it.
     */
    private int isGuanLian;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsGuanLian() {
        return isGuanLian;
    }

    public void setIsGuanLian(int isGuanLian) {
        this.isGuanLian = isGuanLian;
    }

}
