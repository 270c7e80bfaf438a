/*
 * Holds a token string, user id, username, member and code strings and one int value as plain
 * Serializable data with getter and setter pairs.
 */
package com.ixriria.aumall.modules.home_me.login.m;

import java.io.Serializable;

public class LoginTokenModel implements Serializable {

    /**
     * token is not transient, so serializing the object writes it out along with the other fields.
     */
    private String token;
    /**
     * userId is a String, not a number, so compare it with equals: "007" and "7" are different ids
     * here.
     */
    private String userId;
    private String username;
    private String member;
    private String code;
    /**
     * Primitive int, so it reads 0 when never set and has no null case.
     */
    private int isGuanLian;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
